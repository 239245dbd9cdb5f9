/*
 * Lets the user take a photo from the system photo picker or the camera, then navigates to the
 * home screen with the chosen Uri under "image_uri". Both result launchers are registered as
 * fields during construction, as the Activity Result API requires. The camera path asks for the
 * CAMERA permission first. It then creates an output Uri and keeps it in cameraUri, because
 * TakePicture reports only success and onCameraResult reads the Uri back.
 */
package org.greenrobot.bodyresizer.fragment

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AppUtils
import app.ads.PermissionRequester
import app.ads.PhotoUriFactory
import res.R
import binding.FragmentImageSelectBinding
import core.AnalyticsHolder
import analytics.tracker
import ui.navigateSafely

class ImageSelectFragment : Fragment() {

    private var _binding: FragmentImageSelectBinding? = null

    private val binding get() = _binding!!

    /**
     * Output target of the latest camera launch. Only launchCamera sets it.
     */
    private var cameraUri: Uri? = null

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> uri?.onImagePicked() }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success -> onCameraResult(success) }

    private fun setupClickListeners() {
        binding.ivGallery.setOnClickListener { onGalleryClicked(it) }
        binding.ivCamera.setOnClickListener { onCameraClicked(it) }
    }

    private fun onGalleryClicked(view: View) {
        // AppUtils.requestSkip is called only when the photo picker is unavailable. The picker
        // request is launched either way.
        if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            AppUtils.requestSkip()
        }
        AnalyticsHolder.tracker.logEvent(
            "body_resizer_gallery",
            null
        )
        galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun onCameraClicked(view: View) {
        // launchCamera is handed to PermissionRequester as the callback to run for this permission
        // request.
        PermissionRequester.requestPermissionsWithMessage(
            listOf(
                Manifest.permission.CAMERA
            ),
            R.string.qw_cmn_default_permission_denied_msg,
        ) { launchCamera() }
    }

    private fun launchCamera() {
        // A null activity makes the let expression null, and null != false is true, so a missing
        // activity returns just like an unusable one.
        if (activity?.let { AppUtils.isUnusable(it) } != false ||
            AppUtils.isFragmentUnusable(this)
        ) return
        AnalyticsHolder.tracker.logEvent(
            "body_resizer_camera",
            null
        )
        val context = context ?: return
        val uri = PhotoUriFactory.createPhotoUri(context)
        // Stored before launching so the result callback can find the captured file.
        cameraUri = uri
        AppUtils.requestSkip()
        cameraLauncher.launch(uri)
    }

    private fun Uri.onImagePicked() {
        navigateToHome(this)
    }

    private fun navigateToHome(uri: Uri) {
        findNavController().navigateSafely(
            R.id.nav_image_select,
            R.id.action_nav_image_select_to_nav_home,
            bundleOf("image_uri" to uri),
        )
    }

    private fun onCameraResult(success: Boolean) {
        // On failure or cancel nothing happens, and cameraUri keeps its last value.
        if (success) {
            cameraUri?.let { navigateToHome(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageSelectBinding.inflate(inflater, container, false)
        // Listeners are attached as soon as the binding exists, since they only use this binding's
        // views.
        setupClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
