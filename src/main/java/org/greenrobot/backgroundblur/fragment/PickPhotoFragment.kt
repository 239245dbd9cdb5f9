/*
 * Lets the user pick a photo from the system photo picker, from the camera, or through the view
 * model's selected-image LiveData. Every source goes through navigateToCrop, which stores the URI
 * in the shared view model and opens the crop screen. A tutorial layout shows first. On each
 * resume, showTutorial decides which of the two LinearLayouts is visible, and dismissing the
 * tutorial clears it so later resumes show the picker directly. The gallery and tutorial actions
 * run through the host's runAction only when the host is a BackgroundBlurActivity; otherwise they
 * do nothing.
 */
package org.greenrobot.backgroundblur.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import ui.binding2.PickPhotoFragmentBinding
import app.ads.AppUtils
import app.ads.NavAnimations
import org.greenrobot.backgroundblur.BackgroundBlurActivity
import org.greenrobot.imagepicker.builder.ImagePicker
import res.Id
import tracking.AnalyticsHolder
import utils.ClickUtils
import utils.NavigationHelper
import viewmodel.PremiumViewModel

class PickPhotoFragment : Fragment() {

    private val viewModel: PremiumViewModel by activityViewModels()
    private var binding: PickPhotoFragmentBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Registered as a field initializer so registration happens before the fragment is created;
     * the picker delivers null when the user cancels.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> onPhotoPicked(uri) }
    /**
     * Kept on the fragment instance, so it survives view recreation, but it is not written to the
     * saved-state Bundle.
     */
    private var showTutorial = true

    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        binding = PickPhotoFragmentBinding.inflate(i, c, false)
        return requireBinding.root
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        val act = activity as? BackgroundBlurActivity
        with(requireBinding) {
            ClickUtils.setOnClick(ivBack) { onBackClicked(it) }
            ClickUtils.setOnClick(getStartedTv) { onGetStartedClicked(act, this, it) }
            ClickUtils.setOnClick(galleryButton) { onGalleryClicked(act, it) }
            ClickUtils.setOnClick(cameraButton) { onCameraClicked(v, it) }
        }
        observeImage()
    }

    /**
     * Visibility is reapplied on every resume, for example after returning from the picker, so the
     * screen matches showTutorial rather than whatever the view last held.
     */
    override fun onResume() {
        super.onResume()
        with(requireBinding) {
            if (showTutorial) switchLayouts(tutorialLayout, pickPhotoLayout)
            else switchLayouts(pickPhotoLayout, tutorialLayout)
        }
    }

    private fun onGalleryClicked(act: BackgroundBlurActivity?, v: View) {
        act?.runAction { launchGallery() }
    }

    private fun launchGallery() {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("background_blur_gallery", null)
        pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onCameraClicked(rootV: View, v: View) {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("background_blur_camera", null)
        ImagePicker.from(rootV.context).startCamera { uri -> onCameraImagePicked(uri) }
    }

    private fun onCameraImagePicked(uri: Uri) { navigateToCrop(uri) }
    /**
     * A null URI from a cancelled pick is ignored and no navigation happens.
     */
    private fun onPhotoPicked(uri: Uri?) { uri?.let { navigateToCrop(it) } }

    private fun navigateToCrop(uri: Uri) {
        // Result callbacks can arrive some time after launch, so this returns before touching the
        // view model or NavController when AppUtils.isFragmentUnusable says so.
        if (AppUtils.isFragmentUnusable(this)) return
        viewModel.setImageUri(uri)
        NavigationHelper.navigate(
            findNavController(), Id.pickPhotoFragment, Id.cropFragment,
            null, NavAnimations.INSTANCE.defaultAnimations()
        )
    }

    private fun onBackClicked(v: View) { activity?.onBackPressedDispatcher?.onBackPressed() }

    /**
     * The binding captured in onViewCreated is passed along, so the tutorial switch acts on the
     * views that existed when the click was wired.
     */
    private fun onGetStartedClicked(act: BackgroundBlurActivity?, binding: PickPhotoFragmentBinding, v: View) {
        act?.runAction { dismissTutorial(binding) }
    }

    private fun dismissTutorial(binding: PickPhotoFragmentBinding) {
        with(binding) {
            switchLayouts(pickPhotoLayout, tutorialLayout)
            showTutorial = false
        }
    }

    /**
     * The first layout is shown and the second removed from layout; switchLayouts(tutorialLayout,
     * pickPhotoLayout) leaves only the tutorial visible.
     */
    private fun switchLayouts(firstLayout: LinearLayout, secondLayout: LinearLayout) {
        firstLayout.visibility = View.VISIBLE
        secondLayout.visibility = View.GONE
    }

    /**
     * Bound to viewLifecycleOwner, so the observer is dropped in onDestroyView and added again on
     * each onViewCreated instead of piling up.
     */
    private fun observeImage() { viewModel.getSelectedImage().observe(viewLifecycleOwner) { onImageSelected(it) } }
    private fun onImageSelected(fileUri: Uri?) { navigateToCrop(fileUri!!) }
}
