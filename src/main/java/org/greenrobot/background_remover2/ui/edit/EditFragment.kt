/*
 * Builds an editing screen that places a cut-out bitmap from the shared view model over a chosen
 * background, along with image stickers and text stickers, then saves the composed picture to the
 * gallery and moves to the share screen. onViewCreated sets up the adapters, the sticker handle
 * icons and the tab listeners, and loads the asset bitmaps. It then selects the background tab and
 * asks the view model for gradients. Each movable image is a CutView kept in cutViews, and
 * currentCutView tracks the one this code last put into edit mode. Saving goes through the host
 * activity's runWhenReady, draws frameMainFinal into a bitmap inside an IO coroutine, and hands
 * that bitmap to GalleryWriter.
 */
package org.greenrobot.background_remover2.ui.edit

import adapter.BackgroundAdapter
import adapter.GradientAdapter
import adapter.StickerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.R
import app.resources4.ShareViewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import app.ads.AppUtils
import app.ads.GalleryWriter
import app.ads.StringRes
import app.databinding.DialogDiscardBinding
import app.databinding.EditFragmentBinding
import extensions.ClickUtils
import extensions.InsetsUtils
import extensions.NavigationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import org.greenrobot.background_remover2.BackgroundRemoverActivity
import org.greenrobot.background_remover2.custom.CutView
import org.greenrobot.background_remover2.fragment.TextFragment
import org.greenrobot.background_remover2.textutil.ScaleSticker
import org.greenrobot.background_remover2.textutil.StickerVieww
import sticker.AlignSticker
import sticker.CloseSticker
import sticker.EditSticker
import sticker.FlipSticker
import sticker.StickerBase
import sticker.StickerItem
import sticker.TextData
import sticker.TextSticker
import util.FileUtils
import yuku.ambilwarna.AmbilWarnaDialog

/**
 * The view binding exists only between onCreateView and onDestroyView. Code that can run later,
 * such as the save coroutine, checks AppUtils.isFragmentUnusable before it touches views.
 */
class EditFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view tree
     * after it is destroyed.
     */
    private var _binding: EditFragmentBinding? = null

    private val viewModel: ShareViewModel by activityViewModels()

    /**
     * Filled from the "background" asset folder, then given three placeholder entries at the front
     * before it is submitted to the background adapter.
     */
    private val backgroundBitmaps = mutableListOf<Bitmap>()
    /**
     * Filled from the "sticker" asset folder. Its first bitmap also serves as the background
     * placeholder, so an empty list stops both adapters from being filled.
     */
    private val stickerBitmaps = mutableListOf<Bitmap>()

    private lateinit var mAdapterBackground: BackgroundAdapter
    private lateinit var mAdapterSticker: StickerAdapter
    private lateinit var mAdapterGradientBackground: GradientAdapter

    /**
     * The CutView that this code last put into edit mode, or null. The opacity slider acts only on
     * this view.
     */
    private var currentCutView: CutView? = null
    private val defaultColor = -5491902
    /**
     * Written by handleCropResult and read right after to decode the cropped file.
     */
    private var imagePath: String? = null
    /**
     * The text editor currently open, with the callback given to it. The callback is either an
     * inline object for new text or a StickerTextCallback when an existing sticker is edited.
     */
    private var textFragment: TextFragment? = null
    private var textListener: TextFragment.TextCallback? = null

    /**
     * Every CutView added to frameMain. A view added by addCutView leaves the list when its own
     * delete fires.
     */
    private val cutViews = mutableListOf<CutView>()

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is created. A null uri, as when the user leaves the picker, starts no crop.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) startCrop(uri)
    }

    /**
     * Receives the cropper's result for an image picked through imagePickerLauncher.
     */
    private val cropLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        handleCropResult(result)
    }

    /**
     * When true, both the back button and the view model's back event dismiss the text editor
     * instead of showing the exit dialog.
     */
    private var dialogShowing = false

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        this._binding = EditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first, because the gradient observer submits to
        // mAdapterGradientBackground, which is a lateinit assigned in setupViews.
        setupViews()
        observeViewModel()

        // Pads the toolbar by the system bar insets so it sits below the status bar.
        InsetsUtils.doOnApplyWindowInsets(binding.clToolbar) { v, windowInsetsCompat ->
            InsetsUtils.applyInsetsPadding(v, InsetsUtils.getSystemBarsInsets(windowInsetsCompat))
        }
    }

    private fun setupViews() {
        // Without an attached context, none of the views, adapters or listeners are set up.
        val context = context ?: return
        // 0: pick an image, 1: pick a color, 2: show the gradient list, others: use the bitmap as background
        mAdapterBackground = BackgroundAdapter { bitmap, type ->
            when (type) {
                0 -> {
                    pickImage()
                }

                1 -> {
                    showColorPicker()
                }

                // Hides both lists and shows relBottom, the panel that ivBtnBackToList hides
                // again.
                2 -> {
                    binding.rvStickerList.visibility = View.INVISIBLE
                    binding.rvBackgroundList.visibility = View.INVISIBLE
                    binding.relBottom.visibility = View.VISIBLE
                }

                else -> {
                    binding.imgMain.setImageBitmap(bitmap)
                }
            }
        }
        mAdapterGradientBackground = GradientAdapter { gradientBackground ->
            binding.imgMain.setImageDrawable(gradientBackground)
        }

        // Each sticker tap adds a new movable CutView holding that bitmap.
        mAdapterSticker = StickerAdapter { bitmap, _ -> addCutView(bitmap) }
        binding.rvBackgroundList.adapter = mAdapterBackground
        binding.rvGradientBackgroundList.adapter = mAdapterGradientBackground
        binding.rvStickerList.adapter = mAdapterSticker

        // Saving is routed through requestSave so the host activity decides when it runs.
        ClickUtils.setOnSingleClickListener(binding.tvBtnDone) { requestSave() }

        ClickUtils.setOnSingleClickListener(binding.ivBtnBack) {
            if (dialogShowing) {
                textFragment?.dismiss()
                dialogShowing = false
            } else {
                showExitDialog()
            }
        }

        // Returns from the relBottom panel to the background list.
        ClickUtils.setOnSingleClickListener(binding.ivBtnBackToList) {
            binding.rvBackgroundList.visibility = View.VISIBLE
            binding.rvStickerList.visibility = View.INVISIBLE
            binding.relBottom.visibility = View.INVISIBLE
            binding.seekBrightness.visibility = View.INVISIBLE
        }

        // Icons for the six handle items below. getDrawable returns null if a resource can't be
        // loaded.
        val drawableClose = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_close)
        val drawableResize = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_scale)
        val drawableFlip = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_flip)
        val drawableRotate = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_rotate)
        val drawableEdit = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_edit)
        val drawableCentral = ContextCompat.getDrawable(context, R.drawable.mn_bg_rm2_ic_outline_center)

        // Each item pairs an icon, an int and a label with the sticker action it triggers. The
        // zoom and rotate items both use ScaleSticker.
        val closeItem = StickerItem(
            drawableClose,
            0, "REMOVE"
        )
        closeItem.setSticker(
            CloseSticker()
        )

        val zoomItem = StickerItem(
            drawableResize,
            3,
            "ZOOM")
        zoomItem.setSticker(
            ScaleSticker()
        )

        val flipItem = StickerItem(
            drawableFlip, 1, "FLIP"
        )
        flipItem.setSticker(
            FlipSticker()
        )

        val rotateItem = StickerItem(
            drawableRotate, 3, "ROTATE")
        rotateItem.setSticker(
            ScaleSticker()
        )

        val editItem = StickerItem(
            drawableEdit, 1, "EDIT")
        editItem.setSticker(
            EditSticker()
        )

        val alignItem = StickerItem(drawableCentral, 2, "ALIGN_HORIZONTALLY")

        alignItem.setSticker(
            AlignSticker()
        )

        // Any exception from the setup is shown as a toast. A null message shows as the text
        // "null", because it is joined to an empty string.
        try {
            binding.photoEditorView.setIcons(
                listOf(
                    closeItem,
                    zoomItem,
                    flipItem,
                    editItem,
                    rotateItem,
                    alignItem
                )
            )
            // Unlocked so stickers can be handled while editing, and constrained while they move.
            // saveAndNavigate locks the view again before capture.
            binding.photoEditorView.setLocked(false)
            binding.photoEditorView.setConstrained(true)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "" + e.message, Toast.LENGTH_SHORT).show()
        }

        // Only onStickerSelected and onStickerEditRequested do any work; every other event is
        // ignored.
        binding.photoEditorView.setOnStickerListener(object : StickerVieww.StickerListener {
            override fun onStickerAdded(sticker: StickerBase) {

            }

            override fun onStickerClicked(sticker: StickerBase) {

            }

            override fun onTouchDown(x: Float, y: Float) {

            }

            override fun onStickerDeleted(sticker: StickerBase) {

            }

            override fun onTouchMove(x: Float, y: Float) {

            }

            override fun onStickerDragFinished(sticker1: StickerBase) {

            }

            override fun onStickerTouchedDown(sticker: StickerBase) {

            }

            override fun onEmptyAreaTouched() {

            }

            override fun onStickerZoomFinished(sticker: StickerBase) {

            }

            override fun onStickerSelected(sticker: StickerBase) {
                // A selected text sticker has its color set to red. replace puts the changed
                // sticker back into the view, and invalidate redraws it.
                if (sticker is TextSticker) {
                    sticker.setTextColor(Color.RED)
                    binding.photoEditorView.replace(sticker)
                    binding.photoEditorView.invalidate()
                }
            }

            // Hides the sticker and clears the handling sticker, then opens the text editor filled
            // with that sticker's text data. StickerTextCallback later swaps in the edited text.
            override fun onStickerEditRequested(sticker: StickerBase) {
                val activity = activity ?: return
                if (sticker is TextSticker) {
                    sticker.setVisible(false)
                    binding.photoEditorView.setHandlingSticker(null)
                    textFragment = TextFragment.showForEdit(activity, sticker.getTextData())
                    textListener = StickerTextCallback(activity)
                    textFragment?.setCallback(textListener)
                }
            }

            override fun onTouchUp(x: Float, y: Float) {

            }
        })

        // The default background is the asset background/b8.jpg. If it is missing, loadAssetBitmap
        // returns null and the image is cleared.
        binding.imgMain.setImageBitmap(loadAssetBitmap(requireContext(), "background/b8.jpg"))
        // A tap on the background takes the current cut view out of edit mode.
        ClickUtils.setOnSingleClickListener(binding.imgMain) { currentCutView?.setInEdit(false) }
        // Loading the assets here is synchronous on the main thread, which ensures stickerBitmaps
        // is filled before loadInitialAdapters reads it on an IO coroutine.
        addInitialCutView()

        loadBackgroundAssets()

        loadStickerAssets()

        loadInitialAdapters()

        binding.seekBrightness.apply {
            // value is a Float, so the division keeps the fraction. A slider value of 50 gives an
            // alpha of 0.5. Without a current cut view, nothing changes.
            addOnChangeListener { _, value, _ ->
                currentCutView?.alpha = value / 100
            }

            // Labels drop the fraction, so 37.6 is shown as "37".
            setLabelFormatter { it.toInt().toString() }
        }

        // A tab that is already selected does nothing. The others show their own panel and hide
        // the rest.
        ClickUtils.setOnSingleClickListener(binding.llBtnBackground) {
            if (binding.llBtnBackground.isSelected) {
                return@setOnSingleClickListener
            }
            showLoading()
            binding.rvBackgroundList.visibility = View.VISIBLE
            binding.rvStickerList.visibility = View.INVISIBLE
            binding.seekBrightness.visibility = View.INVISIBLE
            binding.relBottom.visibility = View.INVISIBLE
            updateTabSelection(binding.llBtnBackground)
        }

        // Once updateTabSelection marks this tab, repeated taps return at the isSelected check.
        binding.llBtnOpacity.setOnClickListener {
            if (binding.llBtnOpacity.isSelected) {
                return@setOnClickListener
            }
            showLoading()
            binding.rvBackgroundList.visibility = View.INVISIBLE
            binding.rvStickerList.visibility = View.INVISIBLE
            binding.seekBrightness.visibility = View.VISIBLE
            binding.relBottom.visibility = View.INVISIBLE
            updateTabSelection(binding.llBtnOpacity)
        }

        binding.llBtnSticker.setOnClickListener {
            if (binding.llBtnSticker.isSelected) {
                return@setOnClickListener
            }
            showLoading()
            binding.rvBackgroundList.visibility = View.INVISIBLE
            binding.rvStickerList.visibility = View.VISIBLE
            binding.seekBrightness.visibility = View.INVISIBLE
            binding.relBottom.visibility = View.INVISIBLE
            updateTabSelection(binding.llBtnSticker)
        }

        // The text tab opens the editor without changing which tab is selected.
        binding.llBtnText.setOnClickListener {
            showTextEditor()
        }

        // Nothing is selected yet, so this runs the background tab's listener: it shows the
        // background list and marks that tab.
        binding.llBtnBackground.performClick()
        // The loaded gradients come back through the getGradients observer in observeViewModel.
        viewModel.loadGradients()
    }

    /**
     * A discard dialog with three actions: exit navigates up, save runs requestSave, and close
     * only dismisses the dialog.
     */
    private fun showExitDialog() {
        val dialogBinding = DialogDiscardBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()

        var window: Window? = dialog.window
        var windowLayoutParams = window?.attributes

        if (windowLayoutParams != null) {
            windowLayoutParams.gravity = Gravity.CENTER
            // The AND clears the dim-behind bit and keeps every other flag.
            windowLayoutParams.flags = windowLayoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }

        // The changed attributes are assigned back to the window so the centered gravity and the
        // cleared dim flag take effect.
        window?.attributes = windowLayoutParams

        // Called after show, so the dialog window spans the full width and takes only the height
        // of its content.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The transparent window background lets the layout's own background be the only one
        // drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        ClickUtils.setOnSingleClickListener(dialogBinding.tvExit) {
            findNavController().navigateUp()
            dialog.dismiss()
        }

        ClickUtils.setOnSingleClickListener(dialogBinding.llSave) {
            requestSave()
            dialog.dismiss()
        }

        ClickUtils.setOnSingleClickListener(dialogBinding.ivClose) {
            dialog.dismiss()
        }
    }

    /**
     * Returns without adding a view when the view model has no cut bitmap. The bitmap is also
     * stored as the view's tag.
     */
    private fun addInitialCutView() {
        val context = context ?: return
        val bitmap = viewModel.getCutBitmap() ?: return
        val cutView = CutView(context)
        cutView.setImageBitmap(bitmap)
        cutView.tag = bitmap
        cutView.setOperationListener(object : CutView.OperationListener {
            // onDelete does nothing here, so this first view stays in cutViews and in frameMain.
            override fun onDelete() {}
            override fun onEdit(cutView: CutView) {
                currentCutView?.setInEdit(false)
                currentCutView = cutView
                currentCutView?.setInEdit(true)
            }

            // A copy adds a new CutView with the same bitmap through addCutView, and that copy
            // becomes the active view.
            override fun onCopy(cutView: CutView) {
                addCutView(bitmap)
            }
        })
        binding.frameMain.addView(
            cutView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
        cutViews.add(cutView)
        // The new view becomes the active one, and the previous one leaves edit mode.
        setActiveCutView(cutView)
    }

    private fun addCutView(bitmap: Bitmap) {
        val context = context ?: return
        val cutView = CutView(context)
        cutView.setImageBitmap(bitmap)
        cutView.setOperationListener(object : CutView.OperationListener {
            // Removes the view from both cutViews and the frame so the two stay in step.
            override fun onDelete() {
                cutViews.remove(cutView)
                binding.frameMain.removeView(cutView)
            }

            // The parameter shadows the outer cutView; the view passed in becomes the active one.
            override fun onEdit(cutView: CutView) {
                currentCutView?.setInEdit(false)
                currentCutView = cutView
                currentCutView?.setInEdit(true)
            }

            override fun onCopy(cutView: CutView) {
                addCutView(bitmap)
            }
        })
        binding.frameMain.addView(
            cutView,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
        cutViews.add(cutView)
        setActiveCutView(cutView)
    }

    /**
     * Only makes bottomBar visible; nothing here hides it again.
     */
    private fun showLoading() {
        binding.bottomBar.visibility = View.VISIBLE
    }

    /**
     * Returns null when the asset can't be opened. decodeStream also gives null for data it can't
     * decode.
     */
    private fun loadAssetBitmap(context: Context, path: String): Bitmap? {
        return try {
            val input = context.assets.open(path)
            BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Decodes every file in the "background" asset folder in listing order. Data that can't be
     * decoded throws at the not-null assertion, and the catch ends the loop while keeping the
     * bitmaps already added.
     */
    private fun loadBackgroundAssets() {
        try {
            val activity = activity ?: return
            backgroundBitmaps.clear()
            val files = activity.assets.list("background") ?: return
            for (file in files) {
                val inputStream = activity.assets.open("background/$file")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                backgroundBitmaps.add(bitmap!!)
            }
        } catch (e: Exception) {
            Log.d("err", e.message!!)
        }
    }

    /**
     * Same pattern as loadBackgroundAssets, but for the "sticker" folder.
     */
    private fun loadStickerAssets() {
        try {
            val activity = activity ?: return
            stickerBitmaps.clear()
            val files = activity.assets.list("sticker") ?: return
            for (file in files) {
                val inputStream = activity.assets.open("sticker/$file")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                stickerBitmaps.add(bitmap!!)
            }
        } catch (e: Exception) {
            Log.d("err", e.message!!)
        }
    }

    /**
     * With, say, ten background files and at least one sticker, the background list becomes 13
     * entries, and positions 0 to 2 map to the adapter's action types. The lists are submitted on
     * the main thread.
     */
    private fun loadInitialAdapters() {
        lifecycleScope.launch(Dispatchers.IO) {
            val firstBitmap = stickerBitmaps.firstOrNull() ?: return@launch

            // The first three background entries are placeholders for the image, color and gradient actions
            backgroundBitmaps.addAll(0, listOf(firstBitmap, firstBitmap, firstBitmap))

            withContext(Dispatchers.Main) {
                mAdapterBackground.submitList(backgroundBitmaps)

                mAdapterSticker.submitList(stickerBitmaps)
            }
        }
    }

    /**
     * Marks the given view's tab as selected and clears the others by comparing view ids.
     */
    private fun updateTabSelection(activeView: View) {
        binding.apply {
            llBtnBackground.isSelected = activeView.id == llBtnBackground.id
            llBtnText.isSelected = activeView.id == llBtnText.id
            llBtnOpacity.isSelected = activeView.id == llBtnOpacity.id

            llBtnSticker.isSelected = activeView.id == llBtnSticker.id
        }
    }

    /**
     * Takes the previous view out of edit mode before putting the new one in, and null clears the
     * selection.
     */
    private fun setActiveCutView(cutView: CutView?) {
        currentCutView?.setInEdit(false)
        currentCutView = cutView
        currentCutView?.setInEdit(true)
    }

    private fun observeViewModel() {
        // The view model's back event follows the same rule as the back button in setupViews.
        viewModel.getBackEvent().observe(viewLifecycleOwner) {
            if (dialogShowing) {
                textFragment?.dismiss()
                dialogShowing = false
            } else {
                showExitDialog()
            }
        }

        viewModel.getGradients().observe(viewLifecycleOwner) {
            mAdapterGradientBackground.submitList(it)
        }
    }

    /**
     * The cast fails with ClassCastException if the host is not BackgroundRemoverActivity.
     * saveAndNavigate is passed as a function reference for the activity to run.
     */
    private fun requestSave() {
        val activity = activity ?: return
        (activity as BackgroundRemoverActivity).runWhenReady(this::saveAndNavigate)
    }

    private fun saveAndNavigate() {
        if (AppUtils.isFragmentUnusable(this@EditFragment)) return
        // Leaves edit mode and locks the sticker view before the frame is captured.
        currentCutView?.setInEdit(false)
        binding.photoEditorView.setLocked(true)
        // Deletes IMAGE_NEW_FILE from the public Downloads folder. The delete result is ignored,
        // so a file that doesn't exist is not an error.
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "/$IMAGE_NEW_FILE",
        ).delete()

        launchSaveCoroutine()
    }

    private fun launchSaveCoroutine() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)

            try {
                // The bitmap matches the size of frameMainFinal. A zero width or height makes
                // createBitmap throw, which ends in the error toast.
                val finalBitmap = Bitmap.createBitmap(
                    binding.frameMainFinal.width,
                    binding.frameMainFinal.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(finalBitmap)
                // Paints the frame's background onto the canvas first, or white when it has none.
                val background = binding.frameMainFinal.background

                if (background != null) {
                    background.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }

                // Drawing the view tree has to happen on the main thread, so only this step leaves
                // the IO dispatcher.
                withContext(Dispatchers.Main) {
                    binding.frameMainFinal.draw(canvas)
                }

                // Writes the bitmap off the main thread, and the returned uri is stored for the
                // share screen.
                val imageUri =
                    GalleryWriter.saveBitmap(requireContext(), finalBitmap)
                viewModel.setSavedUri(imageUri)

                withContext(Dispatchers.Main) {
                    viewModel.setLoading(false)
                    // The fragment may have gone away during the save, so it is checked again
                    // before navigating.
                    if (!AppUtils.isFragmentUnusable(this@EditFragment)) {
                        val navController = findNavController()
                        NavigationHelper.navigateSafely(
                            navController,
                            R.id.navEditFragment,
                            R.id.action_navEditFragment_to_navShareFragment
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any failure during capture or writing clears the loading state and shows an
                // error toast if the fragment is still usable.
                withContext(Dispatchers.Main) {
                    viewModel.setLoading(false)
                    if (!AppUtils.isFragmentUnusable(this@EditFragment)) {
                        Toast.makeText(
                            context,
                            StringRes.qw_cmn_error_fetch_data,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Opens a color dialog that starts at defaultColor. Cancel changes nothing.
     */
    private fun showColorPicker() {
        val dialog =
            AmbilWarnaDialog(requireContext(), defaultColor, true, object : AmbilWarnaDialog.OnAmbilWarnaListener {
                override fun onOk(dialog: AmbilWarnaDialog, color: Int) {
                    // The format gives eight hex digits including alpha, so the color 0xFF112233
                    // becomes "#ff112233" and parseColor returns the same int.
                    val argb = String.format("#%08x", color)
                    // The bitmap is cleared so the background color behind it shows.
                    binding.imgMain.setImageBitmap(null)
                    binding.imgMain.setBackgroundColor(Color.parseColor(argb))
                }

                override fun onCancel(dialog: AmbilWarnaDialog) {}
            }
            )
        dialog.show()
    }

    /**
     * Each confirm adds a new TextSticker. On dismiss, if the view holds no stickers at all, a
     * back press is sent to the activity's dispatcher.
     */
    private fun showTextEditor() {
        val activity = requireActivity()
        textFragment = TextFragment.show(activity)
        textListener = object : TextFragment.TextCallback {
            override fun onTextConfirmed(textData: TextData?) {
                binding.photoEditorView.addSticker(TextSticker(requireContext(), textData))
            }

            override fun onDismiss() {
                if (binding.photoEditorView.stickers.isEmpty()) {
                    this@EditFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
        textFragment?.setCallback(textListener)
    }

    private fun pickImage() {
        // The picker is limited to image MIME types, and the chosen uri goes on to startCrop.
        imagePickerLauncher.launch("image/*")
    }

    /**
     * Opens the cropper with default options, and its result arrives in handleCropResult.
     */
    private fun startCrop(uri: Uri?) {
        val cropOptions = CropImageOptions()
        cropLauncher.launch(
            CropImageContractOptions(uri, cropOptions))
    }

    /**
     * A failed or cancelled crop leaves the background unchanged.
     */
    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            imagePath = FileUtils.getPath(requireContext(), result.uriContent)
            // The cropped image is forced to 600 x 600 without filtering, so the aspect ratio is
            // not kept. One that can't be found or decoded leaves the background as it was.
            BitmapFactory.decodeFile(imagePath)?.let {
                binding.imgMain.setImageBitmap(Bitmap.createScaledBitmap(it, 600, 600, false))
            }
        }
    }

    /**
     * An inner class so it can reach the fragment's binding. It replaces the edited text sticker
     * with a new one.
     */
    private inner class StickerTextCallback(val activity: FragmentActivity) :
        TextFragment.TextCallback {
        override fun onTextConfirmed(textData: TextData?) {
            if (textData != null) {
                // Removes the sticker that was being edited and adds a fresh TextSticker with the
                // new data, then unlocks the view for handling.
                binding.photoEditorView.stickers.remove(binding.photoEditorView.lastHandlingSticker)
                binding.photoEditorView.addSticker(
                    TextSticker(activity, textData)
                )
                binding.photoEditorView.setLocked(false)!!
            } else {
                // Without text data the existing sticker is kept, and shows again on dismiss.
                Toast.makeText(activity, "Please Write Something...", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onDismiss() {
            // The sticker hidden when its edit began shows again; after a confirm it is the new
            // sticker or one already removed.
            binding.photoEditorView.lastHandlingSticker?.setVisible(true)
            // Clears the helper box the sticker view draws, once the editor closes.
            binding.photoEditorView.clearHelperBox()
        }
    }
}

/**
 * The file name deleted from the public Downloads folder before each save.
 */
private const val IMAGE_NEW_FILE = "temporary_new_cut_out_text_tai.png"
