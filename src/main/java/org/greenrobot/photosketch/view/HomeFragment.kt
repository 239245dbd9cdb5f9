/*
 * Home screen where the user picks a source image from the gallery or captures one with the
 * camera. The gallery path waits for the host activity's interstitial callback before opening the
 * picker, while the camera path opens its picker at once. Both paths end in navigateToCrop, which
 * stores the URI in the activity-scoped view model, drops cached filter output and moves to the
 * crop destination. The binding exists only between onCreateView and onDestroyView, and every
 * listener here reads it through the non-null getter.
 */
package org.greenrobot.photosketch.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding2.HomeFragmentBinding
import extensions.applyPadding
import extensions.doOnApplyWindowInsets
import extensions.navigate
import extensions.setOnSafeClick
import extensions.systemBarsInsets
import helpers.isFragmentUnusable
import app.imagefilter.ImageFilters
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.photosketch.PhotoSketchActivity
import app.color.DrawableIds
import app.color.Ids
import viewmodel.PhotoSketchViewModel

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not
     * retained; reading binding outside that window throws a NullPointerException.
     */
    private var _binding: HomeFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so ResultFragment and other fragments of the same activity see
     * the same instance.
     */
    private val viewModel: PhotoSketchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reset to false each time the home screen is shown; ResultFragment sets it to true in its
        // own onResume.
        viewModel.setCurrentPedestal(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupInsets()
    }

    private fun setupInsets() {
        // Pads the content by the system bar insets
        binding.contentLayout2.doOnApplyWindowInsets { v, windowInsets ->
            v.applyPadding(windowInsets.systemBarsInsets())
        }
    }
    private fun setupClickListeners() {
        binding.beforeAfterSketch.setImages(
            DrawableIds.mn_ph_sk_img_home_before,
            DrawableIds.mn_ph_sk_img_home_after
        )


        binding.clSelectGallery.setOnSafeClick {
            onGalleryClick()
        }

        binding.clSelectCamera.setOnSafeClick {
            onCameraClick()
        }
        binding.ivSketchHomeBack.setOnSafeClick {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * If activity is null, the interstitial and the picker are both skipped.
     */
    private fun onGalleryClick() {
        (activity as PhotoSketchActivity?)?.showInterstitial {
            pickImageFromGallery()
        }
    }

    private fun pickImageFromGallery() {
        // Checked again inside the callback because the interstitial may finish after the fragment
        // is no longer usable.
        if (isFragmentUnusable) return
        context?.let { ctx ->
            ImagePicker.with(ctx)
                .fromGallery()
                .setCropEnabled(false)
                .pickImage { uri ->

                    onGalleryImagePicked(uri)
                }
        }
    }

    private fun onGalleryImagePicked(uri: Uri) {
        navigateToCrop(uri)
    }

    private fun onCameraClick() {
        // requireContext throws if the fragment is detached when the click arrives.
        ImagePicker.with(requireContext())
            .captureImage { uri ->
                onCameraImageCaptured(uri)
            }
    }

    private fun onCameraImageCaptured(uri: Uri) {
        navigateToCrop(uri)
    }

    private fun navigateToCrop(uri: Uri) {
        // The picker result can arrive late, so the view model and nav controller are only touched
        // while the fragment is usable.
        if (isFragmentUnusable) return
        viewModel.setSourceUri(uri)
        // Cached filter output is dropped whenever a new source URI is set.
        ImageFilters.clearCache()


        navigate(
            findNavController(),
            Ids.navMnPhSkHomeFragment,
            Ids.action_navMnPhSkHomeFragment_to_navMnPhSkCropFragment
        )
    }


}
