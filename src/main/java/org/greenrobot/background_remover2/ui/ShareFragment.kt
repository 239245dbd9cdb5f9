/*
 * Shows the image whose uri is held by the activity-scoped share view model, and wires buttons
 * that share it to any app or to one of three fixed app packages, or go back or home. Each share
 * first runs through the host activity's rewarded ad and the home button through its interstitial,
 * with the real action passed in as a callback. The view binding exists only between onCreateView
 * and onDestroyView, and setupViews runs from onViewCreated once it is set.
 */
package org.greenrobot.background_remover2.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.resources4.ResourceIds
import app.resources4.ShareViewModel
import app.databinding.ShareFragmentBinding
import extensions.ClickUtils
import extensions.InsetsUtils
import extensions.NavigationHelper
import org.greenrobot.background_remover2.BackgroundRemoverActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ads.AppUtils
import app.ads.ShareUtils

class ShareFragment : Fragment() {


    /**
     * Non-null only from onCreateView until onDestroyView; b throws if read outside that span, for
     * instance from an ad callback after the view is gone.
     */
    private var binding: ShareFragmentBinding? = null
    private val b get() = binding!!

    private val viewModel: ShareViewModel by activityViewModels()

    private fun setupViews() {
        // With no uri, the image stays empty and none of the buttons get click handlers.
        val uri = viewModel.sharedUri ?: return

        b.imgSave.also {
            // Caching is off on disk and in memory, so the preview is decoded from the uri's
            // current content each time; RoundedCorners takes its radius in pixels.
            Glide.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(RoundedCorners(16))
                .into(it)
        }

        ClickUtils.setOnClick(b.ivBtnBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        ClickUtils.setOnClick(b.rlShare) {
            runAfterRewardedAd { shareToAnyApp(uri) }
        }

        ClickUtils.setOnClick(b.rlFacebook) {
            runAfterRewardedAd { shareToFacebook(uri) }
        }


        ClickUtils.setOnClick(b.rlInstagram) {
            runAfterRewardedAd {
                shareToInstagram(uri)
            }
        }
        ClickUtils.setOnClick(b.rlWhatsapp) {
            runAfterRewardedAd { shareToWhatsapp(uri) }
        }
        ClickUtils.setOnClick(b.ivReturnHome) {
            runAfterInterstitial {
                navigateHome()
            }
        }

    }

    private fun navigateHome() {
        // runAfterInterstitial adds no state check, so the guard sits here before the nav
        // controller is looked up.
        if (AppUtils.isFragmentUnusable(this)) return

        NavigationHelper.navigate(
            findNavController(),
            ResourceIds.navShareFragment,
            ResourceIds.action_navShareFragment_to_navHomeFragment
        )
    }

    private fun shareToAnyApp(uri: Uri) {
        ShareUtils.shareUri(requireContext(), uri)
    }

    private fun shareToFacebook(uri: Uri) {
        // shareUriTo targets the app with the given package name; the other two targeted helpers
        // differ only in that name.
        ShareUtils.shareUriTo(requireContext(), uri, "com.facebook.katana")
    }

    private fun shareToInstagram(uri: Uri) {
        ShareUtils.shareUriTo(requireContext(), uri, "com.instagram.android")
    }

    private fun shareToWhatsapp(uri: Uri) {
        ShareUtils.shareUriTo(requireContext(), uri, "com.whatsapp")
    }

    private fun runAfterInterstitial(callback: () -> Unit) {
        // The host must be BackgroundRemoverActivity or the cast throws; with no activity
        // attached, the callback is dropped.
        activity?.let { (it as BackgroundRemoverActivity).showInterstitial(callback) }
    }

    private fun runAfterRewardedAd(callback: () -> Unit) {
        // The check runs when the ad finishes, since the fragment may have been detached meanwhile
        // and the share helpers call requireContext.
        activity?.let { (it as BackgroundRemoverActivity).showRewardedAd { if (!AppUtils.isFragmentUnusable(this@ShareFragment)) callback() } }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareFragmentBinding.inflate(inflater, container, false)

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        b.shareToolbar.apply {
            // Feeds the system bar insets to the toolbar so its layout accounts for the status bar
            // area.
            InsetsUtils.setOnApplyInsets(this) { v, windowInsets ->
                InsetsUtils.applyInsets(v, InsetsUtils.systemInsets(windowInsets))
            }
        }
    }

    companion object
}
