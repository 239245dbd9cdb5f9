/*
 * Shows a picked image in an editable view, lets the user undo edits through an in-layout reset
 * dialog, and on Next writes the edited bitmap to a PNG file before moving to the share screen.
 * The image Uri arrives in the "image_uri" argument. onCreateView reads it and starts a coroutine
 * that decodes and downscales the bitmap on the IO dispatcher, then hands it to smallFaceView on
 * the main thread and may show a demo dialog. Saving follows the same pattern: the write runs on
 * IO, and navigation happens only after it reports success. Both coroutines run in the view
 * lifecycle scope, and the binding is valid only between onCreateView and onDestroyView.
 */
package org.greenrobot.bodyresizer.fragment

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.scale
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import res.R
import binding.FragmentHomeBinding
import analytics.tracker
import core.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import common.getBitmapFromContentUri
import app.ads.AppUtils
import support.TempAds
import support.TempFileProvider
import ui.navigateSafely
import ui.onClicked

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read outside the view's lifetime, because onDestroyView sets _binding back to
     * null.
     */
    private val binding get() = _binding!!

    private fun setupClickListeners() {
        // Set click listeners for interactive elements
        binding.ivReset.onClicked { binding.onResetClicked(it) }
        binding.ivResetDialogClose.onClicked { binding.onResetDialogCloseClicked(it) }
        binding.tvStartOver.onClicked { binding.onStartOverClicked(it) }
        binding.btnNext.onClicked { binding.onNextClicked(it) }
    }

    private fun FragmentHomeBinding.onResetClicked(view: View) {
        resetDialogLayout.isVisible = true
    }

    private fun FragmentHomeBinding.onResetDialogCloseClicked(view: View) {
        resetDialogLayout.isVisible = false
    }

    /**
     * Discards all edits in smallFaceView and closes the reset dialog.
     */
    private fun FragmentHomeBinding.onStartOverClicked(view: View) {
        smallFaceView.reset()
        resetDialogLayout.isVisible = false
    }

    private fun FragmentHomeBinding.onNextClicked(view: View) {
        AnalyticsHolder.tracker.logEvent("body_resizer_next", null)
        saveBitmapAndNavigate()
    }

    private fun loadImageFromUri(uri: Uri) {
        // The resolver is taken before launch, so the IO block needs nothing from the fragment.
        val resolver = requireContext().contentResolver
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    decodeScaledBitmap(resolver, uri)
                }
                // Stops before touching the binding if the view scope was cancelled while
                // decoding. The resulting CancellationException is an Exception, so the catch
                // below logs it.
                ensureActive()
                // If the Uri could not be read, decodeScaledBitmap returns null and null is
                // assigned.
                binding.smallFaceView.bitmap = bitmap
                showDemoDialog()
            } catch (e: Exception) {
                Log.e("BodyResizer", "getBitmapFromContentUri failed.", e)
            }
        }
    }

    /**
     * Fits the image inside 1080x1440 and keeps its aspect ratio. The smaller ratio wins, and it
     * is capped at 1 so images are never enlarged. For example, 4000x3000 gives ratios 0.27 and
     * 0.48, so the result is 1080x810. A 500x500 image keeps ratio 1 and its size.
     */
    private fun decodeScaledBitmap(resolver: ContentResolver, uri: Uri): Bitmap? {
        val bitmap = getBitmapFromContentUri(resolver, uri) ?: return null
        val widthRatio = 1080f / bitmap.width
        val heightRatio = 1440f / bitmap.height
        val ratio = minOf(widthRatio, heightRatio).coerceAtMost(1f)
        return bitmap.scale((bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt())
    }

    private fun saveBitmapAndNavigate() {
        // Nothing is saved or navigated when no image has been loaded.
        val bitmap = binding.smallFaceView.bitmap ?: return
        // Resolved on the main thread while the fragment is still attached, before the background
        // write starts.
        val resultFile = TempFileProvider.getResultFile(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Only IOException becomes false. A false result from compress also blocks navigation.
            val saved = try {
                withContext(Dispatchers.IO) {
                    saveBitmap(resultFile, bitmap)
                }
            } catch (e: IOException) {
                Log.e("BodyResizer", "saveBitmap failed.", e)
                false
            }
            // Skips navigation if the view was destroyed during the write.
            ensureActive()
            if (!saved) return@launch
            findNavController().navigateSafely(
                R.id.nav_home,
                R.id.shareFragment,
            )
        }
    }

    private fun saveBitmap(file: File, bitmap: Bitmap): Boolean {
        // The stream is closed by use even if compress throws. The result is compress's own
        // success flag, and PNG ignores the quality value.
        return FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
        }
    }

    private fun showDemoDialog() {
        // Skips the dialog if the fragment can no longer host one, since loading finishes
        // asynchronously.
        if (AppUtils.isFragmentUnusable(this)) return
        val context = context ?: return
        if (TempAds.shouldShowDemo(context)) {
            DemoDialogFragment().show(childFragmentManager, "demo_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Check API version for backward compatibility
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("image_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("image_uri") as? Uri
        }
        imageUri?.let { uri ->
            loadImageFromUri(uri)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

    companion object
}
