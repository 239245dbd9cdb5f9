/*
 * Shows the result image from a temporary file and offers to save or share it, with each action
 * gated by runWithRewardedAd. The gate checks the activity-scoped flag. Once the subscription
 * result in the reward dialog sets that flag, later actions skip the dialog. Saving first passes
 * through a write-storage permission request, then the gate, and then writes the file on the IO
 * dispatcher. Sharing passes the same file to ShareUtils.
 */
package org.greenrobot.bodyresizer.fragment

import support.TempFileProvider
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.GalleryWriter
import app.ads.PermissionRequester
import app.ads.ShareUtils
import res.StringRes
import app.viewmodel.FlagViewModel
import binding.FragmentShareBinding
import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import platform.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.bodyresizer.BodyResizerModule
import views.setOnClick
import java.io.File

class ShareFragment : Fragment() {
    /**
     * Set in onCreateView. getBinding asserts that it is non-null, so calling it earlier throws.
     */
    private var binding: FragmentShareBinding? = null
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareFile: File

    private val viewModel: FlagViewModel by activityViewModels()

    // Runs the action right away when it is already unlocked or nothing can be offered; otherwise shows the reward dialog first.
    private fun runWithRewardedAd(function: () -> Unit) {
        if (viewModel.isEnabled) {
            function.invoke()
            return
        }

        val module = BodyResizerModule.requireInstance()
        val ad = module.rewarded
        val subscription = module.subscriptionIntent

        // With neither an ad nor a subscription available, there is nothing to offer, so the
        // action runs ungated.
        if (ad == null && subscription == null) {
            function.invoke()
            return
        }

        // If the module has no layout id, the method returns with no dialog and the action does
        // not run.
        val layoutResId = module.extraInteger ?: return
        // Shown on the child manager, so the dialog belongs to this fragment. Each callback runs
        // the same pending action, but only the premium path also sets the flag.
        RewardedAdDialogFragment
            .newInstance(
                layoutResId = layoutResId,
                onWatchClicked = { runOnWatch(function) },
                onPremiumGranted = { runOnPremium(function) },
            )
            .show(childFragmentManager, "show_reward_ad_info")
    }

    private fun runOnPremium(function: () -> Unit) {
        function.invoke()
    }

    private fun runOnWatch(function: () -> Unit) {
        function.invoke()
    }

    private fun getShareFile(): File {
        return shareFile
    }

    private fun getBinding(): FragmentShareBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun setupButtons(context: Context) {
        getBinding().btnSave.setOnClick {
            // Logged on every click, before the permission request and the gate run.
            AnalyticsTracker.getAnalytics(AnalyticsHolder.instance)
                .logEvent("body_resizer_save", null)
            // requestSave runs only if the requester calls this lambda.
            PermissionRequester.requestWriteStorage {
                requestSave(context)
            }
        }

        getBinding().btnShare.setOnClick {
            runWithRewardedAd {
                shareImage()
            }
        }
    }

    private fun requestSave(context: Context) {
        runWithRewardedAd {
            saveAfterAd(context)
        }
    }

    private fun saveAfterAd(context: Context) {
        saveToGallery(context)
    }

    private fun shareImage() {
        AnalyticsTracker.getAnalytics(AnalyticsHolder.instance).logEvent("body_resizer_share", null)
        // If the fragment is detached, context is null and the share is skipped.
        ShareUtils.shareFile(context ?: return, getShareFile())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        shareFile = TempFileProvider.getResultFile(context)
        // Both caches are skipped, so the image is always read fresh from the file rather than
        // from a stored copy.
        Glide.with(this@ShareFragment)
            .load(shareFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(getBinding().resultImageView)

        setupButtons(requireContext())
    }

    private fun saveToGallery(context: Context) {
        // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed. The
        // write runs on IO, and the toast appears on the main thread only after it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                GalleryWriter.saveImage(context, getShareFile())
            }
            Toast.makeText(context, StringRes.mn_bd_image_saved_to_gallery, Toast.LENGTH_LONG).show()
        }
    }
}
