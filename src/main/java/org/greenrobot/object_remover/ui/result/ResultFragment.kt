/*
 * Shows the output image from the activity-scoped view model and offers back, home and share
 * actions for it. Each share handler builds a share call for the output uri and passes it to
 * runWithRewardedAd, which decides whether a rewarded ad dialog comes first. Home goes through the
 * host activity's performHomeAction before navigating from the result destination to home. The
 * view model is shared with the activity, so the output uri and saved flag belong to the activity,
 * not to this fragment.
 */
package org.greenrobot.object_remover.ui.result

import android.content.Context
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import databinding.ResultBinding
import app.resources.GalnoRioModule
import galnorio.R
import org.greenrobot.object_remover.ui.ObjectRemoverActivity
import org.greenrobot.object_remover.ui.dialog.RewardedAdDialogFragment
import uiutils.applyPadding
import uiutils.barInsets
import uiutils.navigateSafe
import uiutils.setClickListener
import uiutils.setOnInsetsListener
import app.ads.AppUtils
import app.ads.ShareUtils
import app.galnorio.ui.GalnoRioViewModel

class ResultFragment : Fragment() {

    private var _binding: ResultBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the click listeners and the Glide load
     * all run inside that window.
     */
    private val binding get() = _binding!!

    // Activity-scoped view model.
    private val viewModel: GalnoRioViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        applyInsets()
    }

    private fun setupClickListeners() = with(binding) {
        ivEditBack.setClickListener { navigateBack(it) }
        ivShareWhatsapp.setClickListener { shareToWhatsapp(it) }
        ivShareFacebook.setClickListener { shareToFacebook(it) }
        ivShareInstagram.setClickListener { shareToInstagram(it) }
        tvShareOthers.setClickListener { shareToOthers(it) }

        // Memory and disk caching are both off, so whatever is at the output uri now is loaded, not an
        // earlier cached image.
        Glide.with(this@ResultFragment)
            .load(viewModel.getOutputUri())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .transform(RoundedCorners(16))
            .into(ivResult)

        ivResultHome.setClickListener { onHomeClick(it) }
    }

    private fun navigateBack(view: View) {
        // Pops the current destination, returning to whichever screen is below it on the back
        // stack.
        findNavController().popBackStack()
    }

    private fun shareToWhatsapp(view: View) {
        // Each share handler returns quietly if the fragment is detached or the output uri is null;
        // nothing is shared and no ad dialog opens.
        val context = context ?: return
        val uri = viewModel.getOutputUri() ?: return
        runWithRewardedAd { shareToWhatsappIntent(context, uri) }
    }

    /**
     * Each package-specific helper hands the same uri to ShareUtils.shareToPackage, and only the
     * target application id changes.
     */
    private fun shareToWhatsappIntent(context: Context, uri: Uri) =
        ShareUtils.shareToPackage(context, uri, "com.whatsapp")

    private fun shareToFacebook(view: View) {
        val context = context ?: return
        val uri = viewModel.getOutputUri() ?: return
        runWithRewardedAd { shareToFacebookIntent(context, uri) }
    }

    private fun shareToFacebookIntent(context: Context, uri: Uri) =
        ShareUtils.shareToPackage(context, uri, "com.facebook.katana")

    private fun shareToInstagram(view: View) {
        val context = context ?: return
        val uri = viewModel.getOutputUri() ?: return
        runWithRewardedAd { shareToInstagramIntent(context, uri) }
    }

    private fun shareToInstagramIntent(context: Context, uri: Uri) =
        ShareUtils.shareToPackage(context, uri, "com.instagram.android")

    private fun shareToOthers(view: View) {
        val context = context ?: return
        val uri = viewModel.getOutputUri() ?: return
        runWithRewardedAd { shareToOthersIntent(context, uri) }
    }

    /**
     * No target package is given here, so ShareUtils.share is used instead of shareToPackage.
     */
    private fun shareToOthersIntent(context: Context, uri: Uri) =
        ShareUtils.share(context, uri)

    private fun applyInsets() = with(binding) {
        // Each inset dispatch pads the toolbar again with the insets that barInsets extracts.
        llResultToolbar.setOnInsetsListener { v, insets ->
            v.applyPadding(insets.barInsets())
        }
    }

    private fun onHomeClick(view: View) {
        val activity = activity ?: return
        (activity as ObjectRemoverActivity).performHomeAction {
            // Checked inside the callback, at the time performHomeAction invokes it, so navigation
            // is skipped for a fragment that AppUtils reports invalid then.
            if (AppUtils.isFragmentInvalid(this)) return@performHomeAction
            // Passes the current result destination id together with the action that leads to
            // home.
            findNavController().navigateSafe(
                R.id.ormNavFragmentResult,
                R.id.action_ormNavFragmentResult_to_ormNavFragmentHome
            )
        }
    }

    // Runs the action directly when already saved or no rewarded ad is configured,
    // otherwise after the rewarded ad dialog.
    private fun runWithRewardedAd(function: () -> Unit) {
        if (viewModel.getIsSaved()) {
            function()
            return
        }
        // requireModule is read again for each field; a non-null callback or a non-null intent is
        // enough to move on to the placement check.
        if (GalnoRioModule.requireModule().callback == null && GalnoRioModule.requireModule().intent == null) {
            function()
            return
        }
        // With no placement, this returns without running the action, so nothing is shared.
        val placement = GalnoRioModule.requireModule().placement ?: return
        // The action is passed as both callbacks, so it runs on whichever one the dialog invokes;
        // the fixed tag names the dialog in childFragmentManager.
        RewardedAdDialogFragment.newInstance(placement, { function() }, { function() })
            .show(childFragmentManager, "show_reward_ad_info")
    }

    companion object
}
