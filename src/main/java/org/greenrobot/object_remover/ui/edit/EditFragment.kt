/*
 * Lets the user mark areas of the cropped photo and sends them for removal. Each tool gets a fresh
 * editor built over the shared photo and mask bitmaps. Leaving a tool calls onFinish on its editor
 * before the next one is built, and the editors report back through the ButtonStateListener
 * methods. Remove writes the photo and mask to cache files and starts the request through the
 * shared view model. The result comes back through its LiveData and replaces the photo with an
 * empty mask, and loading turning false rebuilds the editor. The removing flag blocks tool changes
 * and closing while a request runs.
 */
package org.greenrobot.object_remover.ui.edit

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ads.dpToPx
import app.ads.GalleryWriter
import app.crop.CroppedImage
import app.galnorio.ui.GalnoRioViewModel
import app.hints.EditHints
import app.resources.GalnoRioModule
import app.utils.BitmapFilter
import app.utils.CacheFiles
import bindings.EditFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.pj.changebackground.collagemaker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.fcmcommon.FcmCommon
import org.greenrobot.object_remover.custom.BaseEditor
import org.greenrobot.object_remover.custom.EraserOverlay
import org.greenrobot.object_remover.custom.MaskEditor
import org.greenrobot.object_remover.custom.PathMaskEditor
import org.greenrobot.object_remover.custom.RectEraseController
import org.greenrobot.object_remover.custom.StrokeEraseController
import org.greenrobot.object_remover.ui.dialog.RewardedAdDialogFragment
import org.greenrobot.object_remover.ui.dialog.WorkDiscardDialogFragment
import org.greenrobot.object_remover.ui.info.InfoDialogFragment
import utils.navigateSafe
import utils.onClick
import java.io.File

/**
 * The edit screen: the cropped photo with a transparent mask layer on top. The manual tools (brush,
 * eraser, lasso, box) mark areas on the mask; the auto tools list the objects and texts found on
 * the photo as boxes to pick. Remove sends the photo and its black-and-white mask to the removal
 * service, the result replaces the photo, and Save puts it in the gallery and opens the result
 * screen.
 */
class EditFragment : Fragment(), BaseEditor.ButtonStateListener {

    /**
     * The first four are the manual tools under the first tab, Objects and Texts the auto tools
     * under the second; setupTabs and selectTool both sort tools by this split.
     */
    enum class Tool { Brush, Eraser, Lasso, Box, Objects, Texts }

    private var _binding: EditFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; callbacks that can finish after the view
     * is gone check _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: GalnoRioViewModel by activityViewModels()

    /** The photo being edited; each removal result replaces it. */
    private lateinit var originalBitmap: Bitmap
    /** The mask layer: the marks of all tools, baked in when a tool is left. */
    private lateinit var currentBitmap: Bitmap
    /**
     * These wrap the two bitmaps and are handed to every editor; setPhoto rebuilds them whenever
     * the bitmaps change.
     */
    private lateinit var originalDrawable: BitmapDrawable
    private lateinit var currentDrawable: BitmapDrawable

    /**
     * The editor of the current tool; null while a removal runs and between leaving one tool and
     * starting the next.
     */
    private var editor: BaseEditor? = null
    private var tool = Tool.Brush
    /**
     * True from a Remove click until the loading flag turns false again, whether the request
     * succeeded, failed or was cancelled.
     */
    private var removing = false
    /**
     * Set once a removal result has replaced the photo; it enables Save and the before/after
     * button.
     */
    private var hasResult = false
    /**
     * Detection runs at most once per photo for each tool; both flags are reset when a result
     * replaces the photo.
     */
    private var boxesRequested = false
    private var masksRequested = false

    /**
     * A tick in either list redraws the box overlay when the current editor is a
     * RectEraseController; otherwise the items wait until startEditor hands them over.
     */
    private val objectsAdapter = DetectedObjectsAdapter { (editor as? RectEraseController)?.drawRectOverlay() }
    private val textsAdapter = DetectedObjectsAdapter { (editor as? RectEraseController)?.drawRectOverlay() }

    /**
     * Registered with the view's lifecycle in onViewCreated, so it goes away with the view. Added
     * after the activity's callback, it is asked first while this screen shows.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onCloseClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        editor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bitmap = viewModel.getBitmap()
        // Without a photo there is nothing to edit, so the screen leaves at once.
        if (bitmap == null) {
            findNavController().popBackStack()
            return
        }
        // A new photo starts unchanged.
        BaseEditor.EditFlag.flag = false
        viewModel.resetCrops()
        // The editors get a mutable copy, while the view model's bitmap itself stays in
        // originalImage for the before/after view.
        setPhoto(bitmap.copy(Bitmap.Config.ARGB_8888, true))
        binding.originalImage.setImageBitmap(bitmap)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        setupTabs()
        setupButtons()
        setupSliders()
        binding.detectedObjectsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.detectedObjectsList.adapter = objectsAdapter
        binding.detectedTextsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.detectedTextsList.adapter = textsAdapter
        // Observers are attached before the first tool starts. updateResultViews runs with
        // hasResult false, so Save starts disabled, and selectTool builds the first editor.
        observeViewModel()
        updateResultViews()
        selectTool(Tool.Brush)
    }

    /**
     * Pairs a photo with a new, fully transparent mask layer of the same size, so every call also
     * clears all marks.
     */
    private fun setPhoto(photo: Bitmap) {
        // Drawn at one bitmap pixel per image unit, so the editors' bitmap coordinates match.
        photo.density = resources.displayMetrics.densityDpi
        originalBitmap = photo
        currentBitmap = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        originalDrawable = BitmapDrawable(resources, originalBitmap)
        currentDrawable = BitmapDrawable(resources, currentBitmap)
    }

    private fun setupTabs() {
        val tabs = binding.manualAutoTabs
        tabs.addTab(tabs.newTab().setText(R.string.mn_orm_manual))
        tabs.addTab(tabs.newTab().setText(R.string.mn_orm_auto))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches tools only when the tab disagrees with the current tool's group. When
                // selectTool selects the tab itself, the groups already match and nothing
                // recurses: after selectTool(Objects) selects tab 1, manual is false and
                // tab.position == 0 is false.
                val manual = tool in setOf(Tool.Brush, Tool.Eraser, Tool.Lasso, Tool.Box)
                if (manual != (tab.position == 0)) selectTool(if (tab.position == 0) Tool.Brush else Tool.Objects)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupButtons() = with(binding) {
        editBrushText.onClick { selectTool(Tool.Brush) }
        editEraserText.onClick { selectTool(Tool.Eraser) }
        editLassoText.onClick { selectTool(Tool.Lasso) }
        editBoxText.onClick { selectTool(Tool.Box) }
        editObjectsText.onClick { selectTool(Tool.Objects) }
        editTextsText.onClick { selectTool(Tool.Texts) }
        editUndoImage.onClick { editor?.onUndo() }
        editRedoImage.onClick { editor?.onRedo() }
        editCloseImage.onClick { onCloseClicked() }
        editInfoImage.onClick { InfoDialogFragment().show(childFragmentManager, "orm_info") }
        removeButtonContainer.onClick { onRemoveClicked() }
        removeButtonText.onClick { onRemoveClicked() }
        processAiCancelText.onClick { viewModel.cancel() }
        cancelRemovingText.onClick { viewModel.cancel() }
        saveResultsText.onClick { runWithRewardedAd { saveResult() } }
        // The photo before any removal shows while before/after is held down.
        beforeAfterImage.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> originalImage.isVisible = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> originalImage.isVisible = false
            }
            // Consumes the touch, so the hold keeps getting the up or cancel event that hides the
            // photo again.
            true
        }
    }

    private fun setupSliders() = with(binding) {
        brushSizeSlider.valueFrom = 0f
        brushSizeSlider.valueTo = 100f
        brushSizeSlider.value = 0f
        brushSizeText.text = "0"
        // The brush size goes to the editor unchanged, from 0 to 100; startEditor passes the same
        // value to each new editor.
        brushSizeSlider.addOnChangeListener { _, value, _ ->
            brushSizeText.text = value.toInt().toString()
            editor?.onScaleChanged(value)
        }
        brushOffsetSlider.valueFrom = 0f
        brushOffsetSlider.valueTo = 100f
        brushOffsetSlider.value = 0f
        offsetValueText.text = "0"
        brushOffsetSlider.addOnChangeListener { _, value, _ ->
            offsetValueText.text = value.toInt().toString()
            // The slider value is taken as dp and turned into pixels before ScaleImage uses it to
            // lift the drawing point above the finger.
            scaleImage.setTouchOffset(requireContext().dpToPx(value.toInt()).toFloat())
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.aiProgressContainer.isVisible = loading
            // While removing, the end of loading, on success, failure or cancel, restarts an
            // editor over whatever photo is current by then.
            if (!loading && removing) {
                removing = false
                startEditor()
            }
        }
        viewModel.errorCode.observe(viewLifecycleOwner) { code ->
            Toast.makeText(requireContext(), code, Toast.LENGTH_LONG).show()
        }
        viewModel.encodedImageResult.observe(viewLifecycleOwner) { body -> showResult(body) }
        viewModel.croppedBoxes.observe(viewLifecycleOwner) { list -> showDetected(objectsAdapter, list, Tool.Objects) }
        viewModel.croppedMasks.observe(viewLifecycleOwner) { list -> showDetected(textsAdapter, list, Tool.Texts) }
    }

    private fun showDetected(adapter: DetectedObjectsAdapter, list: List<CroppedImage>, forTool: Tool) {
        // The list always goes to the adapter. The box editor gets it now only if its tool is
        // active; otherwise startEditor reads adapter.items when the tool is chosen.
        adapter.submit(list)
        if (tool == forTool) {
            binding.progressContainer.isVisible = false
            (editor as? RectEraseController)?.apply {
                setRects(list)
                drawRectOverlay()
            }
        }
    }

    /** Leaves the current tool (its marks are baked into the mask layer) and starts [next]. */
    private fun selectTool(next: Tool) {
        // Ignored while removing: the editor was finished for the request and is rebuilt when
        // loading ends.
        if (removing) return
        editor?.onFinish()
        editor = null
        tool = next
        with(binding) {
            val manual = next in setOf(Tool.Brush, Tool.Eraser, Tool.Lasso, Tool.Box)
            manualControls.isVisible = manual
            autoControls.isVisible = !manual
            val tabIndex = if (manual) 0 else 1
            // Keeps the tab in line with the tool; the tab listener then finds nothing to change.
            if (manualAutoTabs.selectedTabPosition != tabIndex) manualAutoTabs.getTabAt(tabIndex)?.select()
            brushOptionsWrapper.isVisible = next == Tool.Brush || next == Tool.Eraser
            detectedObjectsList.isVisible = next == Tool.Objects
            detectedTextsList.isVisible = next == Tool.Texts
            progressContainer.isVisible = false
            listOf(editBrushText to Tool.Brush, editEraserText to Tool.Eraser, editLassoText to Tool.Lasso,
                editBoxText to Tool.Box, editObjectsText to Tool.Objects, editTextsText to Tool.Texts)
                .forEach { (view, t) -> view.isSelected = t == next }
        }
        startEditor()
        val context = requireContext()
        when (next) {
            Tool.Brush -> EditHints.maybeShowBrushHint(context, binding.root)
            Tool.Eraser -> EditHints.maybeShowEraserHint(context, binding.root)
            Tool.Lasso -> EditHints.maybeShowLassoHint(context, binding.root)
            Tool.Box -> EditHints.maybeShowBoxHint(context, binding.root)
            Tool.Objects -> EditHints.maybeShowObjectsHint(context, binding.root, null)
            Tool.Texts -> EditHints.maybeShowTextHint(context, binding.root, null)
        }
        // The first visit to an auto tool for each photo asks for detection and shows the spinner
        // until showDetected hides it.
        if (next == Tool.Objects && !boxesRequested) {
            boxesRequested = true
            binding.progressContainer.isVisible = true
            viewModel.cropBoxes(originalBitmap)
        }
        if (next == Tool.Texts && !masksRequested) {
            masksRequested = true
            binding.progressContainer.isVisible = true
            viewModel.cropMasks(originalBitmap)
        }
    }

    private fun startEditor() {
        val context = requireContext()
        val scaleImage = binding.scaleImage
        val wrapper = binding.scaleWrapper
        // Each call builds a fresh editor over the current photo, mask layer and their drawables,
        // so it has to follow setPhoto whenever the photo changes. The box editor takes no wrapper
        // and gets the current detection list at once.
        val created = when (tool) {
            Tool.Brush -> StrokeEraseController(context, originalBitmap, currentBitmap, scaleImage, originalDrawable, currentDrawable, wrapper)
            Tool.Eraser -> EraserOverlay(context, originalBitmap, currentBitmap, scaleImage, originalDrawable, currentDrawable, wrapper)
            Tool.Lasso -> MaskEditor(context, originalBitmap, currentBitmap, scaleImage, originalDrawable, currentDrawable, wrapper)
            Tool.Box -> PathMaskEditor(context, originalBitmap, currentBitmap, scaleImage, originalDrawable, currentDrawable, wrapper)
            Tool.Objects, Tool.Texts -> RectEraseController(context, originalBitmap, currentBitmap, scaleImage, originalDrawable, currentDrawable).apply {
                val adapter = if (tool == Tool.Objects) objectsAdapter else textsAdapter
                setRects(adapter.items)
                drawRectOverlay()
            }
        }
        created.listener = this
        editor = created
        // A fresh editor has no history, so undo and redo start disabled. Remove follows the
        // shared EditFlag, which this screen resets only for a new photo or a new result.
        setUndoEnabled(false)
        setRedoEnabled(false)
        setSaveEnabled(BaseEditor.EditFlag.flag)
        created.onScaleChanged(binding.brushSizeSlider.value)
    }

    /**
     * Driven by the editors; in this screen it enables Remove rather than Save, and it does
     * nothing once the view is gone.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        val binding = _binding ?: return
        binding.removeButtonContainer.isEnabled = enabled
        binding.removeButtonText.isEnabled = enabled
        binding.removeButtonContainer.alpha = if (enabled) 1f else 0.5f
    }

    override fun setUndoEnabled(enabled: Boolean) {
        val binding = _binding ?: return
        binding.editUndoImage.isEnabled = enabled
        binding.editUndoImage.alpha = if (enabled) 1f else 0.4f
    }

    override fun setRedoEnabled(enabled: Boolean) {
        val binding = _binding ?: return
        binding.editRedoImage.isEnabled = enabled
        binding.editRedoImage.alpha = if (enabled) 1f else 0.4f
    }

    /** Black-and-white mask of the marks: white where marked (any coverage), black elsewhere. */
    private fun buildMask(): Bitmap? {
        // Moves the mask's alpha into grey. Red, green and blue each take the source alpha, and
        // the output alpha is fixed at 255. A mark with alpha 128 becomes opaque grey (128, 128,
        // 128), and an unmarked pixel becomes opaque black.
        val grey = Bitmap.createBitmap(currentBitmap.width, currentBitmap.height, Bitmap.Config.ARGB_8888)
        val alphaToGrey = Paint().apply {
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        0f, 0f, 0f, 1f, 0f,
                        0f, 0f, 0f, 1f, 0f,
                        0f, 0f, 0f, 1f, 0f,
                        0f, 0f, 0f, 0f, 255f
                    )
                )
            )
        }
        Canvas(grey).drawBitmap(currentBitmap, 0f, 0f, alphaToGrey)
        return BitmapFilter.applyGrayscale(grey)
    }

    private fun onRemoveClicked() {
        // A second click while a request runs, or a click on the disabled button, does nothing.
        if (removing || !binding.removeButtonContainer.isEnabled) return
        val context = requireContext().applicationContext
        // The editor is finished before the mask is read, so its last marks are in the layer that
        // buildMask reads.
        editor?.onFinish()
        editor = null
        removing = true
        viewModel.setLoading(true)
        val photo = originalBitmap
        lifecycleScope.launch {
            val files = withContext(Dispatchers.IO) {
                // Without a mask, loading drops at once; the loading observer then clears removing
                // and restarts the editor.
                val mask = buildMask() ?: return@withContext null
                // These are fixed names in the cache directory, so each request overwrites the
                // files of the one before.
                val originalFile = File(context.cacheDir, "orm_original.png")
                val maskFile = File(context.cacheDir, "orm_mask.png")
                originalFile.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
                maskFile.outputStream().use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
                originalFile to maskFile
            }
            if (files == null) {
                viewModel.setLoading(false)
                return@launch
            }
            val token = FcmCommon.getRegistrationId(context) ?: ""
            viewModel.startRequest(files.first, files.second, token, context.packageName)
        }
    }

    /** The downloaded result (a ZIP holding the image) replaces the photo; the marks are cleared. */
    private fun showResult(body: ResponseBody) {
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                CacheFiles.clearDownloadDir(context)
                val uri = body.byteStream().use { CacheFiles.unzipTo(it, CacheFiles.getDownloadDir(context)) }
                uri?.path?.let { BitmapFactory.decodeFile(it) }?.copy(Bitmap.Config.ARGB_8888, true)
            }
            // The view may be gone by now. Loading is still turned off, so the shared view model
            // does not stay in its loading state.
            if (_binding == null) {
                viewModel.setLoading(false)
                return@launch
            }
            if (result != null) {
                // setPhoto also clears the marks. Because it runs before setLoading(false), the
                // editor that the loading observer rebuilds works on the result.
                setPhoto(result)
                hasResult = true
                BaseEditor.EditFlag.flag = false
                // The found regions belonged to the old photo, so both lists are emptied and
                // detection may run again.
                boxesRequested = false
                masksRequested = false
                objectsAdapter.submit(emptyList())
                textsAdapter.submit(emptyList())
                updateResultViews()
            } else {
                Toast.makeText(context, R.string.orm_err_downloading_result, Toast.LENGTH_LONG).show()
            }
            viewModel.setLoading(false)
        }
    }

    private fun updateResultViews() = with(binding) {
        beforeAfterImage.isVisible = hasResult
        saveResultsText.isEnabled = hasResult
        saveResultsText.alpha = if (hasResult) 1f else 0.5f
        // The reward icon shows only while saving would first need the rewarded ad.
        rewardedImage.isVisible = hasResult && needsRewardedAd()
    }

    private fun needsRewardedAd(): Boolean {
        val module = GalnoRioModule.requireModule()
        // An ad is needed only when nothing has unlocked saving yet, the module has a callback or
        // intent to show it, and a placement is set.
        return !viewModel.getIsSaved() && (module.callback != null || module.intent != null) && module.placement != null
    }

    /** Runs [action] at once when unlocked or when no ad is configured, else after the rewarded dialog. */
    private fun runWithRewardedAd(action: () -> Unit) {
        // Nothing to save before the first result.
        if (!hasResult) return
        val placement = GalnoRioModule.requireModule().placement
        if (!needsRewardedAd() || placement == null) {
            action()
            return
        }
        // The action is passed as both of the dialog's callbacks, so either one saves.
        RewardedAdDialogFragment.newInstance(placement, { action() }, { action() })
            .show(childFragmentManager, "show_reward_ad_info")
    }

    private fun saveResult() {
        val context = requireContext().applicationContext
        val photo = originalBitmap
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { GalleryWriter.saveBitmap(context, photo) }
            if (_binding == null) return@launch
            if (uri == null) {
                Toast.makeText(context, R.string.mn_orm_save_failed, Toast.LENGTH_LONG).show()
                return@launch
            }
            viewModel.setOutputUri(uri)
            // Marks saving as done, so later saves skip the ad and closing no longer counts the
            // result as unsaved.
            viewModel.setIsSaved(true)
            updateResultViews()
            findNavController().navigateSafe(R.id.ormNavFragmentEdit, R.id.action_ormNavFragmentEdit_to_ormNavFragmentResult)
        }
    }

    /** Leaving with marks or an unsaved result asks first. */
    private fun onCloseClicked() {
        if (removing) return
        // Counts as unsaved: a result not yet saved, the shared edit flag, or an enabled Remove
        // button.
        val unsaved = (hasResult && !viewModel.getIsSaved()) || BaseEditor.EditFlag.flag || binding.removeButtonContainer.isEnabled
        if (!unsaved) {
            findNavController().popBackStack()
            return
        }
        // Save in the dialog acts only once a result exists. Exit checks the view again, since the
        // dialog can outlive it.
        WorkDiscardDialogFragment.create(
            onSaveClicked = { if (hasResult) runWithRewardedAd { saveResult() } },
            onExitClicked = { if (_binding != null) findNavController().popBackStack() },
            blurViewBackground = binding.root,
        ).show(childFragmentManager, "orm_discard")
    }
}
