/*
 * The home screen lets the user take an image from the gallery or the camera and passes it to the
 * crop screen. Both picker results and the activity-scoped ViewModel's output image go through
 * navigateToCrop. That method stores the Uri as the ViewModel input and navigates from home to
 * crop. handledOutputUri stops one fragment instance from sending the same output Uri twice. The
 * host must be ObjectRemoverActivity, because the gallery path asks it for access.
 */
package org.greenrobot.object_remover.ui.home

import tracking.AnalyticsHolder
import bindings.HomeFragmentBinding
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.galnorio.ui.GalnoRioViewModel
import app.resources.Id
import analytics.tracker
import common.isFragmentUnusable
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.object_remover.ui.ObjectRemoverActivity
import utils.safeNavigate

class HomeFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: HomeFragmentBinding? = null

    private val binding: HomeFragmentBinding
        get() = _binding!!

    // Activity-scoped ViewModel
    private val viewModel: GalnoRioViewModel by activityViewModels()

    // Last output image already sent to crop by this fragment instance.
    private var handledOutputUri: Uri? = null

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeImageUri()
    }

    private fun observeImageUri() {
        // A null value throws. The observer is bound to the view lifecycle, so a recreated view
        // gets the current value again; a value already sent to crop is skipped.
        viewModel.outputImageUri.observe(viewLifecycleOwner) { outputUri ->
            if (outputUri != null && outputUri == handledOutputUri) return@observe
            handledOutputUri = outputUri
            navigateToCrop(outputUri!!)
        }
    }

    private fun navigateToCrop(uri: Uri) {
        // When isFragmentUnusable reports true, both the input update and the navigation are
        // skipped, so a picker result arriving then is dropped.
        if (isFragmentUnusable()) return

        // The input is set before navigating, so the Uri is already in the shared activity
        // ViewModel when the crop destination starts.
        viewModel.setInputUri(uri)

        // safeNavigate gets the home destination id together with the action to crop.
        findNavController().safeNavigate(Id.ormNavFragmentHome, Id.action_ormNavFragmentHome_to_ormNavFragmentCrop)
    }

    private fun setupViews() {
        // Blur backgrounds
        binding.blurViewGallery.setupWith(binding.root.rootView as ViewGroup)
            .setFrameClearDrawable(activity?.window?.decorView?.background)
            .setBlurRadius(8f)
        binding.blurViewCamera.setupWith(binding.root.rootView as ViewGroup)
            .setFrameClearDrawable(activity?.window?.decorView?.background)
            .setBlurRadius(8f)

        // Click listeners
        binding.galleryText.setOnClickListener { onGalleryClick(it) }
        binding.cameraText.setOnClickListener { onCameraClick(it) }
    }

    private fun onGalleryClick(view: View) {
        AnalyticsHolder.tracker.logEvent("object_remover_gallery", null)
        (activity as ObjectRemoverActivity).requestGalleryAccess {
            openGallery()
        }
    }

    private fun openGallery() {
        ImagePicker.with(requireContext())
            .galleryOnly()
            .start { uri -> navigateToCrop(uri) }
    }

    private fun onCameraClick(view: View) {
        AnalyticsHolder.tracker.logEvent("object_remover_camera", null)
        // Unlike the gallery path, the camera picker starts without first asking the activity for
        // access.
        ImagePicker.with(requireContext())
            .startCamera { uri -> navigateToCrop(uri) }
    }
}
