/*
 * Lets the user pick one photo, from the gallery or the camera, and opens the editor screen with
 * it. Both buttons use debounced click listeners. The gallery path asks for media permissions,
 * logs an analytics event, waits for the host activity's runWhenReady, and then opens a
 * gallery-only, single-select picker. The camera path logs its event and starts the camera
 * straight away. Both paths end in handleImage, which stores the Uri in the activity-scoped view
 * model before navigating.
 */
package org.greenrobot.body_editor.purple

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads.AppUtils
import app.ads.PermissionRequester
import analytics.AnalyticsTracker
import app.resources2.CategoryViewModel
import app.ids.ViewIds
import core.AnalyticsHolder
import app.binding.SelectPhotoSourceBinding
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.imagepicker.builder.ImagePicker
import ui.navigate
import ui.setDebouncedClickListener

class SelectPhotoSourceFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: SelectPhotoSourceBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Scoped to the host activity, so the Uri set here outlives this fragment and other fragments
     * of that activity can read it.
     */
    private val viewModel: CategoryViewModel by activityViewModels()

    private fun handleImage(uri: Uri) {
        // The picker answers asynchronously, so the fragment may no longer be usable by the time
        // the Uri arrives.
        if (AppUtils.isFragmentUnusable(this)) return

        // Set before navigating so the destination finds the Uri already in place.
        viewModel.imageUri = uri
        navigate(
            this.findNavController(),
            ViewIds.navSelectPhotoSourceFragment,
            ViewIds.action_navSelectPhotoSourceFragment_to_navEditorFragmentPurple
        )
    }

        private fun setupClickListeners() {

            requireBinding.galleryButton.setDebouncedClickListener {
                onGalleryClick()
            }

            requireBinding.cameraButton.setDebouncedClickListener {
                onCameraClick()
            }
        }

    private  fun onGalleryClick(){
        // openGallery is passed as the callback of the permission request.
        PermissionRequester.requestMediaPermissions {
            openGallery()
        }
    }
    private fun openGallery(){
        if (AppUtils.isFragmentUnusable(this)) return
        AnalyticsTracker.getInstance(AnalyticsHolder.instance).logEvent("body_editor_gallery", null)
        (activity as BodyEditorBaseActivity?)?.runWhenReady {
            openImagePicker()
        }
    }

        private fun openImagePicker() {
            // Checked again because the runWhenReady block may run later than the click.
            if (AppUtils.isFragmentUnusable(this)) return

            ImagePicker.getInstance(requireContext())
                .galleryOnly()
                .allowMultiple(false)
                .start { uri -> handleImage(uri) }
        }

    /**
     * Unlike the gallery path, this path requests no permission and does not check
     * isFragmentUnusable before starting.
     */
    private fun onCameraClick() {
        AnalyticsTracker.getInstance(AnalyticsHolder.instance).logEvent("body_editor_camera", null)
        ImagePicker.getInstance(requireContext()).also {
            it.startCamera { uri -> handleImage(uri) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectPhotoSourceBinding.inflate(layoutInflater, container, false);
        return requireBinding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        binding = null
    }
    override fun onResume() {
        super.onResume()
        // Clears the shared busy flag each time this screen resumes.
        viewModel.postBusy(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, which requireBinding needs.
        setupClickListeners()
    }
}
