/*
 * Shows the start screen of the collage flow. Its select-photos button goes through the activity's
 * runAfterInterstitial to an image picker that takes one to nine photos. The picked URIs replace
 * the list in the activity-scoped ShareViewModel, which the layout screens read next, and the app
 * then navigates from home to layout selection. On each resume it also sets the shared toolbar
 * state: no back or next button, the select-photo title in white, and the toolbar hidden.
 */
package org.greenrobot.collagemaker2.view.home

import analytics.AnalyticsTracker
import platform.AnalyticsHolder
import app.ads.AppUtils
import app.ids.StringResources
import app.ids.ViewIds
import app.ui.binding.FragmentHomeBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import viewmodel.ShareViewModel
import org.greenrobot.collagemaker2.view.CollageMakerActivity
import org.greenrobot.imagepicker.builder.ImagePicker
import extensions.navigateSafely
import extensions.setSafeClickListener

class HomeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared with the activity and its other fragments, so the selected URIs outlive this screen.
     */
    private val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.setShowBack(false)
        viewModel.setShowNext(false)
        viewModel.setTitleRes(StringResources.mn_cm2_txt_select_photo)
        viewModel.setTitleColorRes(android.R.color.white)
        viewModel.setShowToolbar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.tvSelectPhotos.setSafeClickListener {
            (activity as CollageMakerActivity?)?.runAfterInterstitial {
                openImagePicker()
            }
        }
    }

    private fun openImagePicker() {
        // The picker is opened from a deferred callback, so by now the fragment may be detached;
        // the context check that follows guards the same case.
        if (AppUtils.isFragmentUnusable(this)) return
        val ctx = context ?: return
        AnalyticsTracker.get(AnalyticsHolder.INSTANCE).logEvent("collage_maker_gallery", null)
        ImagePicker.with(ctx)
            .builder()
            .setShowCamera(true)
            .setMaxCount(9, StringResources.mn_ip_max_count)
            .setMinCount(1, StringResources.mn_ip_min_count)
            .onResult { uris ->
                if (uris.isNotEmpty()) {
                    // The list is cleared first so a second pick replaces the earlier photos
                    // instead of adding to them; an empty result leaves the old list in place and
                    // stays on this screen.
                    viewModel.selectedUris.clear()
                    uris.forEach { viewModel.selectedUris.add(it) }
                    // Checked again because the result arrives after the picker closes, when this
                    // fragment may no longer be usable.
                    if (AppUtils.isFragmentUnusable(this)) return@onResult
                    findNavController().navigateSafely(
                        ViewIds.navMnCm2HomeFragment,
                        ViewIds.action_navMnCm2HomeFragment_to_navMnCm2SelectLayoutFragment
                    )
                }
            }
    }
}
