/*
 * Loads the image whose URI sits in the activity-scoped PremiumViewModel and shows it in a crop
 * view. When the user confirms, it writes the cropped bitmap back into that view model and then
 * navigates to the blur screen. Loading runs on an IO coroutine and switches to the main thread to
 * either show the bitmap or go back. The binding exists only between onCreateView and
 * onDestroyView.
 */
package org.greenrobot.backgroundblur.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.binding2.CropFragmentBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.Id
import utils.ClickUtils
import utils.NavigationHelper
import viewmodel.PremiumViewModel

class CropFragment : Fragment() {

    /**
     * Scoped to the activity, so the URI set by the previous screen is visible here and the
     * cropped bitmap outlives this fragment.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    private var binding: CropFragmentBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        binding = CropFragmentBinding.inflate(i, c, false)
        return requireBinding.root
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        loadBitmap()
        with(requireBinding) {
            ClickUtils.setOnClick(ivBack) { onBackClicked(it) }
            ClickUtils.setOnClick(cropTv) { onCropClicked(it) }
        }
    }

    private fun onBackClicked(v: View) { findNavController().navigateUp() }

    private fun onCropClicked(v: View) {
        // The bitmap is stored before navigating so the next destination can read it from the
        // shared view model.
        viewModel.setCroppedBitmap(requireBinding.cropImageView.getCroppedImage())
        NavigationHelper.navigate(findNavController(), Id.cropFragment, Id.blurFragment)
    }

    private fun loadBitmap() {
        // lifecycleScope follows the fragment rather than its view, so this coroutine can finish
        // after onDestroyView; that is why the main-thread block uses the nullable binding.
        lifecycleScope.launch(Dispatchers.IO) {
            val original: Bitmap? = if (viewModel.getImageUri() != null) {
                try {
                    // submit().get() blocks until decoding ends, which is why this runs on
                    // Dispatchers.IO; any exception becomes null.
                    Glide.with(this@CropFragment).asBitmap().load(viewModel.getImageUri()).submit().get()
                } catch (e: Exception) {
                    null
                }
            } else null

            withContext(Dispatchers.Main) {
                // Leave the screen when the image could not be loaded
                if (original == null) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    binding?.cropImageView?.setImageBitmap(original)
                }
            }
        }
    }
}
