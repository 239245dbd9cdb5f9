/*
 * Shows a picture with an adjustable blur and saves a flattened copy to the gallery. When the root
 * view is first laid out, its size sets the preview bounds in maxWidth and maxHeight. One second
 * after onViewCreated, an ImageProcessor is created and scheduleReloadInternal scales the
 * view-model bitmap to those bounds and hands it to the processor. The processor callback stores
 * its first bitmap in sourceBitmap, which applyBlur blurs into the preview, and draws its second
 * bitmap into the overlay view. Saving draws preview and overlay onto one canvas and writes a PNG,
 * behind the rewarded-ad gate in runWithRewardedAd.
 */
package org.greenrobot.backgroundblur.fragment

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import ui.binding2.BlurFragmentBinding
import ui.binding2.DeleteSureDialogBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.backgroundblur.AdController
import processing.ImageProcessor
import res.R
import tracking.AnalyticsHolder
import ui.navigateSafe
import ui.setSafeClickListener
import util.BitmapBlur
import app.ads.GalleryWriter
import app.ads.NavAnimations
import util.dpToPx
import util.runSafely
import viewmodel.PremiumViewModel
import java.io.File
import java.io.IOException
import kotlin.math.max

class BlurFragment : Fragment() {
    private var _binding: BlurFragmentBinding? = null

    /**
     * Throws once onDestroyView has cleared _binding, so coroutines that may outlive the view read
     * _binding and return early instead.
     */
    private val binding: BlurFragmentBinding
        get() = _binding!!

    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * Fixed to the only mode getSize handles, so getSize always returns the measured preview
     * bounds.
     */
    private val sizeMode = "w:screen"

    /**
     * Zero until the layout listener measures the root or saved state restores it;
     * scheduleReloadInternal does nothing while this is zero.
     */
    private var maxWidth: Int = 0

    private var maxHeight: Int = 0

    private var imageProcessor: ImageProcessor? = null

    /**
     * Starts as the unprocessed view-model bitmap and is replaced by the processor's result, so
     * slider blurs before that callback act on the original image.
     */
    private var sourceBitmap: Bitmap? = null

    /**
     * A radius of zero or less shows sourceBitmap unchanged. The blur runs on the caller's thread,
     * which is IO for slider releases, and only the Glide load moves to Main. The old drawable
     * stays as placeholder to avoid a blank frame, and the loading layer is hidden once the load
     * is queued.
     */
    private fun applyBlur(blurRadius: Int) {
        sourceBitmap?.let {
            val resultBitmap = if (blurRadius > 0) {
                BitmapBlur.blur(it, 1f, blurRadius)
            } else {
                it
            }

            lifecycleScope.launch(Dispatchers.Main) {
                val binding = _binding ?: return@launch
                Glide.with(this@BlurFragment)
                    .load(resultBitmap)
                    .placeholder(binding.preview.drawable)
                    .transform(
                        RoundedCorners(dpToPx(requireContext(), 24)),
                    ).into(binding.preview)
                binding.loadingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The callback's first bitmap becomes the blur source and is blurred at the slider's current
     * value. The second bitmap goes unblurred into previewOverlay, which shareBlendedImage later
     * draws on top.
     */
    private fun createImageProcessor() {
        imageProcessor =
            ImageProcessor { result: Bitmap?, resultNullMasked: Bitmap? ->
                sourceBitmap = result
                applyBlur(binding.sliderEditBlur.value.toInt())

                lifecycleScope.launch(Dispatchers.Main) {
                    val binding = _binding ?: return@launch
                    Glide.with(this@BlurFragment)
                        .load(resultNullMasked)
                        .placeholder(binding.previewOverlay.drawable)
                        .transform(
                            RoundedCorners(dpToPx(requireContext(), 24)),
                        ).into(binding.previewOverlay)
                }
            }
    }

    /**
     * Any mode other than "w:screen" throws IllegalStateException.
     */
    private fun getSize(): Pair<Int, Int> =
        when (sizeMode) {
            "w:screen" -> Pair(maxWidth, maxHeight)
            else -> error("Unknown size")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BlurFragmentBinding.inflate(inflater, container, false)

        savedInstanceState?.let {
            maxWidth = it.getInt(KEY_IMAGE_MAX_WIDTH)
            maxHeight = it.getInt(KEY_IMAGE_MAX_HEIGHT)
        }

        // The listener removes itself on its first call, so the bounds are measured once. For
        // example, a root of 2000 px minus a 150 px slider, a 200 px toolbar and 48 px padding
        // gives maxHeight 1602. The padding counts as 0 when the activity is gone.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    maxWidth = binding.root.width
                    maxHeight =
                        binding.root.height -
                        binding.sliderEditBlur.height -
                        binding.toolbarLayout.height -
                        (
                            activity?.resources?.getDimension(
                                R.dimen.mn_bb_all_padding,
                            )?.toInt() ?: 0
                        )
                }
            },
        )

        // Bound to viewLifecycleOwner, so it is removed with the view; back asks via the dialog
        // instead of leaving directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showOptionsDialog()
                }
            },
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        imageProcessor?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageProcessor?.release()
        // Async blocks check _binding for null, so they skip their UI work once this runs.
        this._binding = null
    }

    override fun onResume() {
        super.onResume()
        // The change listener only reacts to user drags, so the label is refreshed from the slider
        // value here.
        binding.blurDensityTv.text = binding.sliderEditBlur.value.toInt().toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreateView, so a recreated fragment has nonzero bounds before its own
        // layout pass.
        outState.putInt(KEY_IMAGE_MAX_WIDTH, maxWidth)
        outState.putInt(KEY_IMAGE_MAX_HEIGHT, maxHeight)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This bitmap is shown at once while the loading layer covers the view until the first
        // blur result arrives.
        sourceBitmap = viewModel.getSourceBitmap()

        with(binding) {
            loadingLayout.visibility = View.VISIBLE
            Glide.with(this@BlurFragment)
                .load(sourceBitmap)
                .transform(
                    RoundedCorners(dpToPx(requireContext(), 24)),
                ).into(preview)
            ivBack.setSafeClickListener {
                showOptionsDialog()
            }

            blurDensityTv.text = binding.sliderEditBlur.value.toInt().toString()
            // Blurring runs once per touch release rather than on every value step, off the main
            // thread.
            sliderEditBlur.addOnSliderTouchListener(
                object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        binding.loadingLayout.visibility = View.VISIBLE
                        lifecycleScope.launch(Dispatchers.IO) {
                            applyBlur(slider.value.toInt())
                        }
                    }
                },
            )

            // Programmatic value changes are ignored here; onResume keeps the label in sync for
            // those.
            sliderEditBlur.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    blurDensityTv.text = value.toInt().toString()
                }
            }
            saveTv.setSafeClickListener {
                runWithRewardedAd {
                    AnalyticsTracker.of(AnalyticsHolder)
                        .logEvent("bg_blur_rewarded_save_top", null)
                    binding.loadingLayout.visibility = View.VISIBLE
                    shareBlendedImage()
                }
            }
        }

        // Create the image processor and load the source image after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                lifecycleScope.launch(Dispatchers.IO) {
                    createImageProcessor()
                    scheduleReloadInternal()
                }
            },
            1000L,
        )
    }

    private fun scheduleReloadInternal() {
        Log.d(TAG, "Try reload and detect image")
        try {
            // The layout has not been measured yet
            if (maxWidth == 0) {
                return
            }
            val bm = viewModel.getSourceBitmap() ?: return
            val size = getSize()
            // The larger of the two ratios makes the image fit both bounds with its aspect kept:
            // 4000x3000 into 1080x1602 gives ratios 3.70 and 1.87, so 3.70 is used and the result
            // is 1080x810. A smaller source gives a ratio below 1 and is scaled up.
            val ratio = max(bm.width / size.first.toFloat(), bm.height / size.second.toFloat())
            val parent =
                Bitmap.createScaledBitmap(bm, (bm.width / ratio).toInt(), (bm.height / ratio).toInt(), true)

            lifecycleScope.launch(Dispatchers.Main) {
                val binding = _binding ?: return@launch
                Glide.with(this@BlurFragment)
                    .load(parent)
                    .placeholder(binding.preview.drawable)
                    .transform(
                        RoundedCorners(dpToPx(requireContext(), 24)),
                    )
                    .into(binding.preview)
            }
            // The error is logged when the let yields null, which includes the case where
            // imageProcessor is null.
            parent.let { imageProcessor?.process(it) }
                ?: Log.e(
                    TAG,
                    "Null imageProcessor, please check adb logs for imageProcessor creation error",
                )
        } catch (e: IOException) {
            Log.e(TAG, "Error retrieving saved image")
        }
    }

    /**
     * Works from what the two ImageViews currently display, after Glide's rounded-corner
     * transform, not from sourceBitmap. If either drawable is not a BitmapDrawable, it hides the
     * loading layer and stops.
     */
    private fun shareBlendedImage() {
        val bgDrawable = binding.preview.drawable
        val bgBitmap = (bgDrawable as? BitmapDrawable)?.bitmap

        val fgDrawable = binding.previewOverlay.drawable
        val fgBitmap = (fgDrawable as? BitmapDrawable)?.bitmap

        if (bgBitmap == null || fgBitmap == null) {
            binding.loadingLayout.visibility = View.GONE
            return
        }

        // The output takes the background's size, and the overlay is drawn from the top-left
        // corner at its own size.
        val width = bgBitmap.width
        val height = bgBitmap.height

        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        canvas.drawBitmap(fgBitmap, 0f, 0f, null)

        val context = context ?: return
        // Uses one fixed name in the cache directory, so each save overwrites the previous temp
        // file.
        val cacheFile = File(context.cacheDir, "bg_blur_share_tmp.png")
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // PNG is lossless, so the quality value 100 has no effect.
                cacheFile.outputStream().use { stream ->
                    out.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }

                runSafely {
                    GalleryWriter.saveImage(context, cacheFile)
                }

                // View and navigation calls need the main thread, hence the switch back from IO.
                withContext(Dispatchers.Main) {
                    binding.loadingLayout.visibility = View.GONE
                    findNavController().navigateSafe(
                        R.id.blurFragment,
                        R.id.resultFragment,
                        null,
                        NavAnimations.INSTANCE.defaultAnimations(),
                    )
                }
            }
        }
    }

    /**
     * Premium users and cases with no loaded ad run the action at once. With an ad and a reward
     * amount, both the earned and the skipped callbacks run it, so the action still happens either
     * way. With an ad but a null reward amount, nothing runs.
     */
    private fun runWithRewardedAd(function: () -> Unit) {
        if (viewModel.isPremium()) {
            function.invoke()
            return
        }

        if (AdController.instance.rewardedAd() != null || AdController.instance.interstitialRewardedAd() != null) {
            val maxRewarded = AdController.instance.rewardAmount()
            if (null != maxRewarded) {
                RewardedAdDialogFragment.newInstance(
                    maxRewarded.toInt(),
                    { runAfterRewardEarned(function) },
                    { runAfterRewardSkipped(function) },
                ).show(childFragmentManager, "show_reward_ad_info")
            }
        } else {
            function.invoke()
        }
    }

    /**
     * Separate hook for the earned outcome; it currently only runs the action.
     */
    private fun runAfterRewardEarned(function: () -> Unit) {
        function.invoke()
    }

    private fun runAfterRewardSkipped(function: () -> Unit) {
        function.invoke()
    }

    /**
     * Window attributes are applied after show(), when the dialog window is in use. Its width is
     * 90% of the screen, for example 972 px on a 1080 px display.
     */
    private fun showOptionsDialog() {
        val dialogBinding = DeleteSureDialogBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog
                .Builder(requireContext())
                .setView(dialogBinding.root)
                .create()
        dialog.show()
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        dialogBinding.exitTv.setSafeClickListener {
            // Leaves without saving.
            findNavController().popBackStack()
            dialog.dismiss()
        }
        dialogBinding.saveLL.setSafeClickListener {
            // Dismissed first so the rewarded dialog or the save starts with the confirm dialog
            // gone.
            dialog.dismiss()
            runWithRewardedAd {
                AnalyticsTracker.of(AnalyticsHolder)
                    .logEvent("bg_blur_rewarded_save_discard", null)
                binding.loadingLayout.visibility = View.VISIBLE
                shareBlendedImage()
            }
        }
        dialogBinding.closeIv.setSafeClickListener {
            dialog.dismiss()
        }
    }

    companion object {
        private const val TAG = "QW_HomeFragment"

        /**
         * Bundle keys for the measured bounds written in onSaveInstanceState.
         */
        private const val KEY_IMAGE_MAX_WIDTH = "org.greenrobot.backgroundblur.KEY_IMAGE_MAX_WIDTH"

        private const val KEY_IMAGE_MAX_HEIGHT = "org.greenrobot.backgroundblur.KEY_IMAGE_MAX_HEIGHT"
    }
}
