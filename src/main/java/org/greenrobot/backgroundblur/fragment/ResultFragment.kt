/*
 * Shows the finished image from a fixed PNG in the app cache directory. It shares that same file
 * either to one of three target app packages or through a general share, and logs an analytics
 * event before each share. This fragment only reads the file by path. The home button, run through
 * the activity's runAction, pops back to the pick-photo destination.
 */
package org.greenrobot.backgroundblur.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import ui.binding2.ResultFragmentBinding
import app.ads.ShareUtils
import org.greenrobot.backgroundblur.BackgroundBlurActivity
import res.Id
import tracking.AnalyticsHolder
import utils.ClickUtils
import java.io.File

class ResultFragment : Fragment() {

    private var binding: ResultFragmentBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        binding = ResultFragmentBinding.inflate(i, c, false)
        return requireBinding.root
    }

    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        val binding = requireBinding
        val act = activity as? BackgroundBlurActivity
        // One File is used by the preview and by every share handler, so all of them refer to the
        // same cache path, and its name must match the one the image is written under.
        val shareFile = File(context?.cacheDir, "bg_blur_share_tmp.png")
        requireBinding.preview.setImageURI(Uri.fromFile(shareFile))
        with(binding) {
            ClickUtils.setOnClick(homeIv) { onBackClicked(act, it) }
            ClickUtils.setOnClick(whatsappIv) { shareToWhatsapp(shareFile, it) }
            ClickUtils.setOnClick(instagramIv) { shareToInstagram(shareFile, it) }
            ClickUtils.setOnClick(facebookIv) { shareToFacebook(shareFile, it) }
            ClickUtils.setOnClick(otherTv) { shareToOther(shareFile, it) }
        }
    }

    private fun onBackClicked(act: BackgroundBlurActivity?, v: View) {
        act?.runAction { navigateToPickPhoto() }
    }

    private fun navigateToPickPhoto() {
        // With inclusive false, pickPhotoFragment stays on the back stack and every destination
        // above it, including this one, is removed.
        findNavController().popBackStack(Id.pickPhotoFragment, false)
    }

    private fun shareToWhatsapp(file: File, v: View) {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("bg_blur_share_whatsapp", null)
        // The third argument is the target package; the four share handlers differ only in the
        // event name and in whether a package is given.
        ShareUtils.shareFileTo(requireContext(), file, "com.whatsapp")
    }

    private fun shareToInstagram(file: File, v: View) {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("bg_blur_share_instagram", null)
        ShareUtils.shareFileTo(requireContext(), file, "com.instagram.android")
    }

    private fun shareToFacebook(file: File, v: View) {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("bg_blur_share_facebook", null)
        ShareUtils.shareFileTo(requireContext(), file, "com.facebook.katana")
    }

    private fun shareToOther(file: File, v: View) {
        AnalyticsTracker.of(AnalyticsHolder).logEvent("bg_blur_share_other", null)
        // No package is passed, so which app receives the file is left to ShareUtils.shareFile.
        ShareUtils.shareFile(requireContext(), file)
    }

    companion object
}
