/*
 * Hosts the collage editor screen: it builds the collage from the shared view model's current
 * layout and images, then overlays a sticker layer and a text layer and saves the whole wrapper as
 * a PNG. Layout, border, sticker, text and background changes each open a child dialog whose
 * callbacks write back into the views, and every such entry point first locks both sticker views.
 * Saving starts when the view model's adRequest fires, passes through a pro or rewarded-ad gate,
 * and on success stores the result in the view model and navigates to the share screen.
 */
package org.greenrobot.collagemaker2.view.edit

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AppInfo
import app.ads.AppUtils
import app.ads.GalleryWriter
import app.analytics.AnalyticsTracker
import app.platform.AnalyticsHolder
import app.ids.AdConfigHolder
import app.ids.StringResources
import app.ids.ViewIds
import app.stickers.DrawableSticker
import app.stickers.Sticker
import app.utils.ClickUtils
import app.utils.NavigationHelper
import app.textstyle.TextGradient
import app.viewmodel.ShareViewModel
import app.ui.binding.FragmentEditBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.collagemaker2.layout.custom.CustomPuzzleLayout
import org.greenrobot.collagemaker2.layout.custom.CustomPuzzleView
import org.greenrobot.collagemaker2.model.ColorViewData
import org.greenrobot.collagemaker2.model.FontViewData
import org.greenrobot.collagemaker2.view.dialog.AddTextDialogFragment
import org.greenrobot.collagemaker2.view.dialog.EditTextDialogFragment
import org.greenrobot.collagemaker2.view.dialog.RewardedAdDialogFragment
import org.greenrobot.collagemaker2.view.dialog.SelectBackgroundDialogFragment
import org.greenrobot.collagemaker2.view.dialog.SelectBorderDialogFragment
import org.greenrobot.collagemaker2.view.dialog.SelectLayoutDialogFragment
import org.greenrobot.collagemaker2.view.dialog.SelectStickerDialogFragment
import org.greenrobot.puzzle.PuzzleLayout
import java.io.File
import java.io.FileOutputStream

/**
 * Each tool button and each dialog callback below reads the view through binding, so they are only
 * valid while the view exists.
 */
class EditFragment : Fragment() {
    private var _binding: FragmentEditBinding? = null
    /**
     * Throws IllegalStateException when used after onDestroyView clears _binding and before the
     * next onCreateView.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: ShareViewModel by activityViewModels()
    /**
     * The sticker added during the current sticker dialog; it is removed when another sticker is
     * picked or the dialog is canceled, and kept once the dialog is done.
     */
    private var currentSticker: Sticker? = null

    /**
     * Used as both width and height of the Glide decode target, so each built-in layout image is
     * center-cropped to a square of the screen width.
     */
    private var screenWidth = 0
    /**
     * Non-null only while a CustomPuzzleLayout is shown; the built-in layouts draw into
     * binding.puzzleView instead.
     */
    private var puzzleView: CustomPuzzleView? = null

    /**
     * Last background picked in the background dialog; canceling a later dialog restores its
     * drawable, or clears the background when it is null.
     */
    private var backgroundColor: ColorViewData? = null
    /**
     * Corner radius captured when the border dialog opens, so that canceling can restore it.
     */
    private var savedPieceRadian = 0f
    /**
     * Alpha chosen for the current text, or null until the opacity slider is used; font and color
     * changes reapply it to the new text sticker.
     */
    private var textAlpha: Int? = null

    // ================= LIFECYCLE =================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditBinding.inflate(inflater, container, false)
        // Read here because loadPuzzleImages needs it for decoding.
        screenWidth = resources.displayMetrics.widthPixels
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners also resets isSaved and builds the puzzle, so the collage is rebuilt each
        // time the view is created.
        setupListeners()
        observeAdRequest()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the shared bars and title are restored after returning from
        // another screen.
        viewModel.apply {
            setBottomBarVisible(true)
            setTopBarVisible(true)
            setTitleRes(StringResources.mn_cm2_edit)
            setStatusBarColor(android.R.color.black)
        }
    }

    // ================= PUZZLE =================

    private fun setupPuzzleView() {
        // The line and handle-bar settings apply only to the built-in puzzle view; custom layouts
        // get their own view in loadPuzzleImages.
        binding.puzzleView.apply {
            setPuzzleLayout(viewModel.getCurrentLayout())
            setTouchEnable(viewModel.isTouchEnabled)
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(4)
            setLineColor(Color.parseColor("#E6E2EF"))
            setSelectedLineColor(Color.parseColor("#08F7FE"))
            setHandleBarColor(Color.parseColor("#08F7FE"))
            setAnimateDuration(300)
            setPiecePadding(10f)
            // Deferred until the view has been posted to its message queue, so the images load
            // after the new layout has been set on the view.
            post {
                loadPuzzleImages()
            }
        }
    }

    private fun observeAdRequest() {
        viewModel.adRequest.observe(viewLifecycleOwner) {
            handleAdRequest(it)
        }
    }

    /**
     * The flag's value is ignored; every emission goes to the reward gate and then to saveCollage.
     */
    private fun handleAdRequest(@Suppress("UNUSED_PARAMETER") show: Boolean) {
        showWithRewardAd {
            saveCollage()
        }
    }

    private fun loadPuzzleImages() {
        // Returns with nothing built if the view model has no layout or the fragment is detached.
        val layout = viewModel.getCurrentLayout() ?: return
        val images = viewModel.getImages()
        val ctx = context ?: return

        // A custom layout creates its own view, fills it from the image list and replaces the
        // wrapper's contents; the built-in view is hidden but keeps its space in the layout.
        if (layout is CustomPuzzleLayout) {
            puzzleView = layout.createView(ctx)
            puzzleView?.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            puzzleView?.setImageList(images)
            binding.flCustomPuzzleWrapper.removeAllViews()
            binding.flCustomPuzzleWrapper.addView(puzzleView)
            binding.flCustomPuzzleWrapper.visibility = View.VISIBLE
            binding.puzzleView.visibility = View.INVISIBLE

        } else {
            puzzleView = null
            binding.puzzleView.visibility = View.VISIBLE
            binding.flCustomPuzzleWrapper.visibility = View.INVISIBLE

            val bitmaps = ArrayList<Bitmap>()
            // The smaller of the image count and the piece count, e.g. 5 images for 3 areas loads
            // only the first 3 images.
            val size = if (images.size > layout.areaCount)
                layout.areaCount
            else
                images.size

            // Indexed by image position, so the final list keeps image order even when loads
            // finish out of order.
            val slots = arrayOfNulls<Bitmap>(size)
            for (i in 0 until size) {
                Glide.with(this)
                    .asBitmap()
                    .load(images[i])
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(screenWidth, screenWidth)
                    .centerCrop()
                    .into(object : CustomTarget<Bitmap>() {
                        // Glide calls back once per finished load, in no fixed order, so each
                        // bitmap is kept in its image slot and bitmaps is rebuilt in image order.
                        // Pieces are added only when the count reaches size; if any load never
                        // delivers, no piece is added.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            slots[i] = resource
                            bitmaps.add(resource)
                            if (bitmaps.size == size) {
                                bitmaps.clear()
                                bitmaps.addAll(slots.filterNotNull())
                                // With 2 images and 4 areas, size is 2 and the pieces become
                                // bitmaps[0], bitmaps[1], bitmaps[0], bitmaps[1].
                                if (images.size < layout.areaCount) {
                                    // Fewer images than pieces: repeat the loaded images in order
                                    for (i in 0 until layout.areaCount) {
                                        binding.puzzleView.addPiece(bitmaps[i % size])
                                    }
                                } else {
                                    // Here size equals areaCount, so each area receives one
                                    // bitmap.
                                    binding.puzzleView.addPieces(bitmaps)
                                }
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    // ================= LISTENERS =================

    private fun setupListeners() {

        // Cleared on every view creation, so a later save has to set it again.
        viewModel.isSaved = false
        setupPuzzleView()

        binding.apply {

            ClickUtils.setOnSingleClickListener(btnSelectLayout) {
                selectLayoutClicked()
            }

            ClickUtils.setOnSingleClickListener(btnSelectBorder) { selectBorderClicked() }
            ClickUtils.setOnSingleClickListener(btnSelectSticker) { selectStickerClicked() }
            ClickUtils.setOnSingleClickListener(btnSelectText) { addTextClicked() }
            ClickUtils.setOnSingleClickListener(btnSelectBackground) { selectBackgroundClicked() }

            // Tapping outside the stickers on either wrapper relocks both sticker layers.
            flStickerTopWrapper.setOnClickListener { stickerWrapperClicked() }
            ClickUtils.setOnSingleClickListener(flCustomPuzzleWrapper) { puzzleWrapperClicked() }

            // A tap on a sticker view unlocks that layer only, so text and stickers are edited one
            // layer at a time.
            ClickUtils.setOnSingleClickListener(stickerViewText) { disableTextTouch() }
            ClickUtils.setOnSingleClickListener(stickerViewStickers) { disableStickerTouch() }
        }
    }

    // ================= LAYOUT =================

    private fun selectLayoutClicked() {
        AnalyticsTracker.from(AnalyticsHolder.instance).logEvent("collage_maker_select_layout", null)
        binding.apply {
            // Every tool entry point locks both sticker layers first, so touches while a dialog is
            // open go to neither layer.
            stickerViewStickers.setLocked(true)
            stickerViewText.setLocked(true)
        }
        // Called on the custom puzzle view only; it is skipped when a built-in layout is shown.
        puzzleView?.showStickers()
        SelectLayoutDialogFragment.create { onLayoutChanged(it) }
            .show(childFragmentManager, "select_layout")
    }

    /**
     * Stores the new layout first, because setupPuzzleView and loadPuzzleImages read it back from
     * the view model.
     */
    private fun onLayoutChanged(layout: PuzzleLayout) {
        viewModel.setCurrentLayout(layout)
        setupPuzzleView()
    }

    // ================= BORDER =================

    private fun selectBorderClicked() {
        AnalyticsTracker.from(AnalyticsHolder.instance).logEvent("collage_maker_select_border", null)
        binding.apply {
            stickerViewStickers.setLocked(true)
            stickerViewText.setLocked(true)
        }
        puzzleView?.showStickers()
        savedPieceRadian = binding.puzzleView.pieceRadian
        SelectBorderDialogFragment.create(
            { onBorderChanged(it) },
            { onBorderCanceled() }
        ).show(childFragmentManager, "select_border")
    }

    private fun onBorderChanged(radian: Float) {
        // The dialog value is doubled, e.g. a value of 12 gives a piece radius of 24.
        binding.puzzleView.pieceRadian = radian * 2
    }

    private fun onBorderCanceled() {
        // Restores the radius captured at dialog open, undoing every preview made while the dialog
        // was open.
        binding.puzzleView.pieceRadian = savedPieceRadian
    }

    // ================= STICKER =================

    private fun selectStickerClicked() {
        AnalyticsTracker.from(AnalyticsHolder.instance).logEvent("collage_maker_select_sticker", null)
        binding.apply {
            stickerViewStickers.setLocked(true)
            stickerViewText.setLocked(true)
        }
        puzzleView?.showStickers()
        SelectStickerDialogFragment.create(
            { onStickerSelected(it) },
            { onStickerCanceled() },
            { onStickerDone() }
        ).show(childFragmentManager, "select_sticker")
    }

    private fun onStickerSelected(resId: Int) {
        // Callbacks may arrive after the fragment is no longer usable; then nothing is added.
        if (AppUtils.isFragmentUnusable(this)) return
        val ctx = context ?: return
        val drawable = ContextCompat.getDrawable(ctx, resId)
        val sticker = DrawableSticker(drawable)
        // Replaces the sticker picked earlier in the same dialog session, so only the latest pick
        // stays on screen.
        binding.stickerViewStickers.remove(currentSticker)
        currentSticker = sticker
        binding.stickerViewStickers.addSticker(sticker)
    }

    private fun onStickerCanceled() {
        binding.stickerViewStickers.remove(currentSticker)
        currentSticker = null
    }

    /**
     * Dropping the reference keeps the sticker on screen, because the next selection only removes
     * the sticker it still references.
     */
    private fun onStickerDone() {
        currentSticker = null
    }

    // ================= TEXT =================

    private fun addTextClicked() {
        AnalyticsTracker.from(AnalyticsHolder.instance).logEvent("collage_maker_select_text", null)
        binding.apply {
            stickerViewStickers.setLocked(true)
            stickerViewText.setLocked(true)
        }
        puzzleView?.showStickers()
        AddTextDialogFragment.newInstance { text ->
            showTextDialog(text)
        }.show(childFragmentManager, "add_text")
    }

    private fun showTextDialog(text: String) {
        // An empty entry opens no editing dialog and leaves the text layer unchanged.
        if (text.isEmpty()) return
        // Each new text starts fully opaque until an opacity is chosen.
        textAlpha = null
        binding.tvSticker.visibility = View.VISIBLE
        binding.tvSticker.text = text
        EditTextDialogFragment.newInstance(
            { textColorChanged(it) },
            { fontChanged(it) },
            { opacityChanged(it) },
            { textColorDismissed() }
        ).show(childFragmentManager, "edit_text")
    }

    /**
     * Text is shown as a bitmap sticker: the hidden-styled TextView is rendered to a bitmap,
     * wrapped as a drawable sticker and swapped for any previous text sticker.
     */
    private fun opacityChanged(alpha: Float) {
        val tv = binding.tvSticker
        val bitmap = tv.drawToBitmap()
        val sticker = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmap))
        // The float is truncated, e.g. 127.9 becomes 127.
        textAlpha = alpha.toInt()
        sticker.setAlpha(alpha.toInt())
        binding.stickerViewText.removeAllStickers()
        binding.stickerViewText.addSticker(sticker)
    }

    /**
     * The typeface is set before rendering, so the new bitmap shows the chosen font together with
     * the current color and opacity.
     */
    private fun fontChanged(font: FontViewData) {
        val ctx = context ?: return
        binding.tvSticker.typeface = ResourcesCompat.getFont(ctx, font.resId)
        val tv = binding.tvSticker
        val bitmap = tv.drawToBitmap()
        val sticker = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmap))
        textAlpha?.let { sticker.setAlpha(it) }
        binding.stickerViewText.removeAllStickers()
        binding.stickerViewText.addSticker(sticker)
    }

    /**
     * Dismissing the text dialog clears both the source TextView and the rendered sticker.
     */
    private fun textColorDismissed() {
        binding.tvSticker.visibility = View.INVISIBLE
        binding.tvSticker.text = ""
        binding.stickerViewText.removeAllStickers()
    }

    private fun textColorChanged(c: ColorViewData) {
        // Equal start and end colors mean a solid color, so any earlier gradient shader is removed
        // before the color is set.
        if (c.startColor == c.endColor) {
            binding.tvSticker.paint.shader = null
            binding.tvSticker.setTextColor(c.startColor)
        } else {
            // Differing colors are drawn as a gradient at the given angle.
            TextGradient.apply(binding.tvSticker, listOf(c.startColor, c.endColor), c.angle)
        }
        val tv = binding.tvSticker
        val bitmap = tv.drawToBitmap()
        val sticker = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmap))
        textAlpha?.let { sticker.setAlpha(it) }
        binding.stickerViewText.removeAllStickers()
        binding.stickerViewText.addSticker(sticker)
    }

    // ================= BACKGROUND =================

    private fun selectBackgroundClicked() {
        AnalyticsTracker.from(AnalyticsHolder.instance).logEvent("collage_maker_select_background", null)
        binding.apply {
            stickerViewStickers.setLocked(true)
            stickerViewText.setLocked(true)
        }
        puzzleView?.showStickers()
        SelectBackgroundDialogFragment.newInstance(
            { onBackgroundChanged(it) },
            { onBackgroundCanceled() }
        ).show(childFragmentManager, "select_background")
    }

    private fun onBackgroundCanceled() {
        // Reverts the previews to the last committed choice.
        binding.puzzleView.background = backgroundColor?.drawable
    }

    private fun onBackgroundChanged(color: ColorViewData?) {
        // Stored at once so a later cancel restores it, while the drawable is applied 50 ms later
        // on the main thread.
        backgroundColor = color
        Handler(Looper.getMainLooper()).postDelayed({
            applyBackgroundDelayed(color)
        }, 50)
    }

    private fun applyBackgroundDelayed(color: ColorViewData?) {
        binding.puzzleView.background = color?.drawable
    }

    // ================= SAVE =================

    private fun saveCollage() {
        // Captured before the coroutine, so the toast and the gallery write use this context even
        // if the fragment detaches.
        val ctx = context ?: return
        binding.apply {
            stickerViewText.setLocked(true)
            stickerViewStickers.setLocked(true)
            // Selection lines, handles and the source TextView are cleared so they are not
            // captured in the saved image.
            puzzleView.clearSelection()
            tvSticker.visibility = View.GONE
        }
        // Stays true until one of the branches below resets it.
        viewModel.isSaving = true

        // isSaving is reset when the save ends, whether it succeeded or failed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Gives the views time to redraw after the selection was cleared and tvSticker was
            // hidden.
            delay(200)

            // A wrapper that has not been laid out cannot be drawn, so the save ends without an
            // image.
            if (!binding.clCollageWrapper.isLaidOut) {
                viewModel.isSaving = false
                return@launch
            }

            // The same cache file is overwritten on each save before the gallery copy is made.
            val file = File(requireContext().cacheDir, "collage_maker_tmp.png")
            // Views are drawn on the main thread.
            val bmp = withContext(Dispatchers.Main) { binding.clCollageWrapper.drawToBitmap() }
            try {
                FileOutputStream(file).use {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
                }

                // A null uri leaves the user on this screen, though isSaved is still set.
                val uri = GalleryWriter.saveImage(ctx, file, AppInfo.getAppName(ctx))

                viewModel.isSaved = true
                viewModel.savedUri = uri
                viewModel.isSaving = false

                withContext(Dispatchers.Main) {
                    // Navigation runs only when the gallery write returned a uri and the fragment
                    // can still use its NavController.
                    if (uri != null && !AppUtils.isFragmentUnusable(this@EditFragment)) {
                        NavigationHelper.navigate(
                            findNavController(),
                            ViewIds.navMnCm2EditFragment,
                            ViewIds.action_navMnCm2EditFragment_to_navMnCm2ShareFragment
                        )
                    }
                }

            } catch (e: Exception) {
                // Compression, file and gallery failures are shown as a short toast, with the
                // class name used when the exception has no message.
                viewModel.isSaving = false
                withContext(Dispatchers.Main) {
                    Toast.makeText(ctx, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // ================= TOUCH =================

    private fun puzzleWrapperClicked() {
        // Same as a sticker wrapper tap: both layers are locked and the custom puzzle's stickers
        // are shown.
        binding.stickerViewStickers.setLocked(true)
        binding.stickerViewText.setLocked(true)
        puzzleView?.showStickers()
    }

    private fun stickerWrapperClicked() {
        binding.stickerViewStickers.setLocked(true)
        binding.stickerViewText.setLocked(true)
        puzzleView?.showStickers()
    }

    /**
     * Clears the lock on the text layer; the sticker layer keeps its own lock state.
     */
    private fun disableTextTouch() {
        binding.stickerViewText.setLocked(false)
    }

    private fun disableStickerTouch() {
        binding.stickerViewStickers.setLocked(false)
    }

    /**
     * Runs rewardCallback at once for pro users and when no ad id is configured; otherwise shows
     * the rewarded-ad dialog.
     */
    private fun showWithRewardAd(rewardCallback: () -> Unit) {
        if (viewModel.isProUser) {
            rewardCallback.invoke()
            return
        }
        // Either id being present is enough to go through the ad dialog.
        if (AdConfigHolder.instance.primaryAdId == null && AdConfigHolder.instance.secondaryAdId == null) {
            rewardCallback.invoke()
            return
        } else {
            // Without a reward count the callback never runs, so no save happens for that request.
            val rewardCount = AdConfigHolder.instance.rewardCount ?: return
            RewardedAdDialogFragment.newInstance(rewardCount,
                {
                    invokeRewardCallback(rewardCallback)
                },
                {
                    invokeRewardDismissCallback(rewardCallback)
                }).show(
                childFragmentManager, "show_reward_ad_info"
            )
        }
    }

    /**
     * Wrapper around a direct call; the callback runs on the thread the dialog calls back on.
     */
    private fun invokeRewardCallback(rewardCallback: () -> Unit) {
        rewardCallback.invoke()
    }

    private fun invokeRewardDismissCallback(rewardCallback: () -> Unit) {
        rewardCallback.invoke()
    }
}
