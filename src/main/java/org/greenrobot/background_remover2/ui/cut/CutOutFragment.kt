/*
 * Lets the user remove a picture's background, either automatically with ML Kit subject
 * segmentation or by hand with an eraser brush on DrawView, and switch to a pan-and-zoom mode. The
 * input bitmap arrives through the activity-scoped ShareViewModel. The rendered result goes back
 * into that same model before leaving the screen. The Done button opens a dialog: confirming
 * renders DrawView, saves it as a PNG on the IO dispatcher and opens the share screen, while
 * cancelling renders it and opens the edit screen. The progress overlay follows the model's
 * processingState LiveData. Asynchronous callbacks read binding with safe calls because the view
 * may be gone when they run.
 */
package org.greenrobot.background_remover2.ui.cut

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import app.resources4.ShareViewModel
import com.google.android.material.slider.Slider
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import app.ads.AppUtils
import app.ads.GalleryWriter
import app.databinding.CutOutFragmentBinding
import graphics.Backgrounds
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.background_remover2.BackgroundRemoverActivity
import org.greenrobot.background_remover2.firebaseMlKit.vision.DrawView
import tips.TipPopup
import tips.TipStore
import utils.InsetsUtils
import utils.NavigationHelper
import utils.onClick

class CutOutFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: CutOutFragmentBinding? = null
    /**
     * Holds the latest segmentation foreground; onSegmentationResult keeps it even when no view
     * exists.
     */
    private var bitmap: Bitmap? = null
    /**
     * Scoped to the host activity, so the source bitmap, the result bitmap, the saved Uri and the
     * processing flags are shared with the other screens of that activity.
     */
    private val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CutOutFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets late callbacks, such as delayed handlers, segmentation
        // results or tip dismissals, see null instead of a detached view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeProcessing()
        // Pads the toolbar by the window insets so it clears the system bars.
        InsetsUtils.onApplyInsets(requireBinding().toolbar) { v: View, insets: WindowInsetsCompat ->
            InsetsUtils.applyInsets(v, InsetsUtils.getInsets(insets))
        }
    }

    private fun setupViews() {
        requireBinding().drawViewWrapper.background = Backgrounds.createDrawable()
        val slider = requireBinding().sliderEraserSize
        // The range is set before the value, because a Slider rejects a value outside
        // valueFrom..valueTo.
        slider.valueTo = 100f
        slider.value = 50f
        setupSlider(slider)
        requireBinding().drawView.isDrawingCacheEnabled = true
        requireBinding().drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        requireBinding().drawView.isDrawingCacheEnabled = true
        // value * 100 / 100 equals value, so the default of 50 gives a stroke width of 50.
        requireBinding().drawView.setStrokeWidth((requireBinding().sliderEraserSize.value * 100 / 100).toInt())
        // Blurs the root view behind the progress overlay with radius 8 and uses the window's
        // decor background as the frame-clear drawable.
        requireBinding().progressMagic.setupWith(requireBinding().root.rootView as ViewGroup)
            .setFrameClearDrawable(activity?.window?.decorView?.background)
            .setBlurRadius(8f)
        setupClickListeners()
        requireBinding().tvBtnDone.onClick {
            showProcessDialog()
        }
        // Clears any previous strokes before loading the picture handed over in the shared model.
        requireBinding().drawView.clear()
        requireBinding().drawView.setBitmap(viewModel.bitmap)
        showMagicTipIfNeeded()
        requireBinding().ivBtnTutorial.onClick {
            showMagicTip()
        }
        requireBinding().ivBtnBack.onClick {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        setupUndoRedo()
        // Simulates a tap so the manual eraser starts out selected, with the size slider shown and
        // pan and zoom turned off.
        requireBinding().llBtnManualClear.performClick()
    }

    private fun setupSlider(slider: Slider) {
        slider.valueTo = 100f
        slider.value = 50f
        slider.valueFrom = 0f
        // Keeps the brush width in step with the slider; for example, dragging to 30 sets a stroke
        // width of 30.
        slider.addOnChangeListener { _, value: Float, _ ->
            requireBinding().drawView.setStrokeWidth((value * 100 / 100).toInt())
        }
        slider.setLabelFormatter { value: Float -> value.toInt().toString() }
    }

    private fun setupUndoRedo() {
        // Both buttons start disabled, and the button views themselves are passed to DrawView at
        // the end.
        requireBinding().undo.isEnabled = false
        requireBinding().undo.onClick {
            requireBinding().drawView.undo()
        }
        requireBinding().redo.isEnabled = false
        requireBinding().redo.setOnClickListener {
            requireBinding().drawView.redo()
        }
        requireBinding().drawView.setUndoRedo(requireBinding().undo, requireBinding().redo)
    }

    private fun setupClickListeners() {

        val autoClearButton = requireBinding().llBtnAutoClear
        // Auto-clear runs through the host activity's runAction rather than directly.
        autoClearButton.onClick {
            runWithActivity {
                runAutoClear(autoClearButton)
            }
        }

        val manualClearButton = requireBinding().llBtnManualClear
        manualClearButton.onClick {
            hideHintView()
            // A tap on the tool that is already selected only hides the hint.
            if (!manualClearButton.isSelected) {
                selectTool(manualClearButton)
                requireBinding().drawView.setAction(DrawView.Mode.MANUAL_CLEAR)
                requireBinding().llSizeWrapper.visibility = View.VISIBLE
                disableDrawingGestures()
            }
        }

        val zoomButton = requireBinding().llBtnZoom
        zoomButton.onClick {
            // The zoom hint appears on every tap, and a main-looper handler hides it again after
            // 3000 ms.
            requireBinding().gifZoomInOut.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ hideHintView() }, 3000)
            if (!zoomButton.isSelected) {
                selectTool(zoomButton)
                requireBinding().drawView.setAction(DrawView.Mode.ZOOM)
                requireBinding().llSizeWrapper.visibility = View.INVISIBLE
                configureZoomView()
            }
        }

        // Manual erasing is the default DrawView mode.
        requireBinding().drawView.setAction(DrawView.Mode.MANUAL_CLEAR)

    }

    /**
     * Turns off pan, zoom and double-tap on the gesture view while the eraser is active.
     */
    private fun disableDrawingGestures() {
        requireBinding().gestureView.controller.settings
            .setPanEnabled(false)
            .setZoomEnabled(false)
            .setDoubleTapEnabled(false)
    }

    /**
     * Allows zooming up to 4x with an overzoom factor of 2 and no overscroll distance.
     */
    private fun configureZoomView() {
        requireBinding().gestureView.controller.settings
            .setMaxZoom(4f)
            .setDoubleTapZoom(-1f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(true)
            .setOverscrollDistance(0.0f, 0.0f)
            .setOverzoomFactor(2f)
    }

    /**
     * Acts like a radio group: the three tool buttons are cleared, and then only the given view is
     * marked as selected.
     */
    private fun selectTool(selectedView: View) {
        requireBinding().llBtnAutoClear.isSelected = false
        requireBinding().llBtnZoom.isSelected = false
        requireBinding().llBtnManualClear.isSelected = false
        selectedView.isSelected = true
    }

    private fun runAutoClear(autoClearButton: LinearLayout) {
        if (AppUtils.isUnusable(this)) return
        hideHintView()
        // Segmentation starts only when auto-clear is not already selected, so a second tap does
        // not run it again.
        if (!autoClearButton.isSelected) {
            selectTool(autoClearButton)
            if (viewModel.bitmap == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.mn_bg_rm2_please_select_picture,
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // The current DrawView bitmap is pushed onto its undo stack, paired with null,
                // before the segmentation result replaces it.
                val drawViewRef = WeakReference(requireBinding().drawView)
                // This flag is reset on a segmentation failure, on a null foreground and on
                // success.
                viewModel.isProcessing = true
                drawViewRef.get()?.undoStack?.push(Pair(null, drawViewRef.get()!!.bitmap))
                // Perform background removal
                runSegmentation()
            }
        }
    }

    private fun runSegmentation() {
        val inputBitmap = viewModel.bitmap ?: return
        // The bitmap is wrapped with a rotation of 0 degrees, and only the foreground bitmap is
        // requested.
        val image = InputImage.fromBitmap(inputBitmap, 0)
        val options = SubjectSegmenterOptions.Builder()
            .enableForegroundBitmap()
            .build()
        val segmenter = SubjectSegmentation.getClient(options)
        // The complete listener runs after both success and failure, so the segmenter client is
        // closed either way.
        segmenter.process(image)
            .addOnSuccessListener(::onSegmentationResult)
            .addOnFailureListener {
                context?.let { ctx ->
                    Toast.makeText(ctx, ctx.getString(R.string.mn_bg_rm2_unknown_error), Toast.LENGTH_SHORT).show()
                }
                viewModel.isProcessing = false
            }
            .addOnCompleteListener { segmenter.close() }
    }

    private fun onSegmentationResult(segmentationResult: SubjectSegmentationResult) {
        val resultBitmap = segmentationResult.foregroundBitmap
        // A missing foreground is handled like a failure: an error toast is shown and the
        // processing flag is cleared.
        if (resultBitmap == null) {
            context?.let { ctx ->
                Toast.makeText(ctx, ctx.getString(R.string.mn_bg_rm2_unknown_error), Toast.LENGTH_SHORT).show()
            }
            viewModel.isProcessing = false
            return
        }

        bitmap = resultBitmap
        // The result is kept in bitmap even if the view was destroyed meanwhile; it is only drawn
        // while a view exists.
        binding?.drawView?.let {
            it.setBitmap(resultBitmap)
            // Turns on DrawView's overlay once the foreground is shown.
            WeakReference(it).get()?.drawOverlay?.isEnabled = true
        }
        viewModel.isProcessing = false
    }

    private fun hideHintView() {
        binding?.gifZoomInOut?.visibility = View.GONE
    }

    private fun saveAndShareBitmap() {
        // Renders DrawView at its current size into an ARGB_8888 bitmap, keeping the alpha channel
        // so erased areas can stay transparent in the PNG.
        val bitmap = Bitmap.createBitmap(requireBinding().drawView.width, requireBinding().drawView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        requireBinding().drawView.draw(canvas)
        // Stored in the model first, because saveAndShareInternal reads it from there and the
        // share screen comes after it.
        viewModel.bitmap = bitmap
        // Runs on lifecycleScope, so the save job is cancelled if the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            saveAndShareInternal()
        }
    }

    // Saves the image off the main thread, then navigates to the share screen on the main thread
    private suspend fun saveAndShareInternal() {
        val bitmap = viewModel.bitmap ?: return
        val uri: Uri? = GalleryWriter.saveBitmap(requireContext(), bitmap, compressFormat = Bitmap.CompressFormat.PNG)
        // The Uri returned by saveBitmap is stored in the model, even when it is null.
        viewModel.sharedUri = uri
        withContext(Dispatchers.Main) {
            // isSaving is reset before the usability check, so it is cleared even when navigation
            // is skipped.
            viewModel.isSaving = false
            if (AppUtils.isUnusable(this@CutOutFragment)) return@withContext
            NavigationHelper.navigate(
                findNavController(),
                R.id.navCutOutFragment,
                R.id.action_navCutOutFragment_to_navShareFragment
            )
        }
    }

    /**
     * Chains three tips for the auto, eraser and zoom buttons, each shown only after the previous
     * one is dismissed. Each step checks again whether the fragment can still be used, since a
     * dismissal may come late. Only dismissing the third tip stores false, so interrupting the
     * chain leaves the tips to show again next time.
     */
    private fun showMagicTip() {
        if (AppUtils.isUnusable(this)) return
        TipPopup.show(
            getContext(), binding?.llBtnAutoClear,
            getString(R.string.mn_bg_rm2_magic),
            getString(R.string.mn_bg_rm2_magic_context),
            object : TipPopup.DismissListener {
                override fun onDismiss() {
                    if (AppUtils.isUnusable(this@CutOutFragment)) return
                    TipPopup.show(
                        getContext(), binding?.llBtnManualClear,
                        getString(R.string.mn_bg_rm2_eraser),
                        getString(R.string.mn_bg_rm2_eraser_context),
                        object : TipPopup.DismissListener {
                            override fun onDismiss() {
                                if (AppUtils.isUnusable(this@CutOutFragment)) return
                                TipPopup.show(
                                    getContext(), binding?.llBtnZoom,
                                    getString(R.string.mn_bg_rm2_adjust),
                                    getString(R.string.mn_bg_rm2_adjust_context),
                                    object : TipPopup.DismissListener {
                                        override fun onDismiss() {
                                            if (AppUtils.isUnusable(this@CutOutFragment)) return
                                            TipStore.save(TipStore.key, false, getContext())
                                        }
                                    }
                                )
                            }
                        }
                    )
                }
            }
        )
    }

    private fun showMagicTipIfNeeded() {
        // Defaults to true, so the tips are shown until the flag has been stored.
        val shouldShow: Boolean = TipStore.shouldShow(TipStore.key, true, requireActivity())
        if (shouldShow) {
            showMagicTip()
        }
    }

    /**
     * Throws IllegalStateException when called without a view, for example from a callback that
     * arrives after onDestroyView.
     */
    private fun requireBinding(): CutOutFragmentBinding {
        return checkNotNull(binding)
    }

    /**
     * Renders DrawView the same way as the save path and hands the result to the edit screen
     * through the model instead of saving it.
     */
    private fun navigateToEdit() {
        if (AppUtils.isUnusable(this)) return
        val bitmap =
            Bitmap.createBitmap(
                requireBinding().drawView.width,
                requireBinding().drawView.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        requireBinding().drawView.draw(canvas)
        viewModel.bitmap = bitmap
        NavigationHelper.navigate(findNavController(), R.id.navCutOutFragment, R.id.action_navCutOutFragment_to_navEditFragment)
    }

    private fun showProcessDialog() {
        // The dialog receives both callbacks and DrawView's current bitmap.
        val dialog = CutOutProcessDialogFragment.create(
            ::onProcessDialogConfirmed,
            ::onProcessDialogCancelled,
            requireBinding().drawView.currentBitmap
        )
        dialog.show(childFragmentManager, "process_dialog")
    }

    private fun onProcessDialogConfirmed() {
        // The cast requires the host to be BackgroundRemoverActivity; any other host throws
        // ClassCastException.
        activity?.let {
            (it as BackgroundRemoverActivity).runDoneAction {
                if (!AppUtils.isUnusable(this)) saveAndShareBitmap()
            }
        }
    }

    private fun onProcessDialogCancelled() {
        runWithActivity {
            if (!AppUtils.isUnusable(this)) navigateToEdit()
        }
    }

    // Lets the host activity run the action
    private fun runWithActivity(action: () -> Unit) {
        // Does nothing when the fragment is detached, and otherwise the action runs inside the
        // activity's runAction.
        activity?.let {
            (it as BackgroundRemoverActivity).runAction { action() }
        }
    }

    private fun observeProcessing() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // for a new view.
        viewModel.processingState.observe(viewLifecycleOwner, ::onProcessingChanged)
    }

    private fun onProcessingChanged(processing: Boolean) {
        if (processing) {
            requireBinding().progressMagic.visibility = View.VISIBLE
        } else {
            // Showing the overlay is immediate, while hiding it waits 1000 ms; the safe call
            // covers a view destroyed during that delay.
            Handler(Looper.getMainLooper()).postDelayed({ binding?.progressMagic?.visibility = View.INVISIBLE }, 1000)
        }
    }

    companion object
}
