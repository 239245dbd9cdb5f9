/*
 * Shows an edited image, read from a file path passed in the arguments, and lets the user save it
 * to the gallery or share it. Both actions go through runWithRewardAd, which either runs them at
 * once or holds them until the rewarded-ad dialog calls back. Saving also goes through a
 * write-storage permission request before that. The file is set in onCreate, before the view
 * exists, and the display, save and share paths all use it.
 */
package org.greenrobot.body_editor

import analytics.analyticsTracker
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import binding.ResultBinding
import com.bumptech.glide.Glide
import imaging.ImageOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.body_editor.dialog.RewardedAdDialogFragment
import tracking.AnalyticsHolder
import app.ads.GalleryWriter
import app.ads.PermissionRequester
import app.ads.ShareUtils
import app.resources2.RewardedAdViewModel
import java.io.File

class ResultFragment : Fragment() {
    private val viewModel: RewardedAdViewModel by activityViewModels()
    /**
     * Null when the arguments carry no "result_file" string; Glide then loads nothing and saving
     * is skipped.
     */
    private var resultFile: File? = null
    private lateinit var binding: ResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("result_file")?.let {
            resultFile = File(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // skipMemoryCache makes Glide read the file rather than reuse a bitmap it has cached in
        // memory for the same path.
        Glide.with(binding.resultImage)
            .load(resultFile)
            .apply(ImageOptions.defaultOptions)
            .skipMemoryCache(true)
            .into(binding.resultImage)

        binding.saveButton.setOnClickListener { onSaveClick(it) }
        binding.shareButton.setOnClickListener { onShareClick(it) }
    }

    /**
     * Both analytics events are logged on every tap, before the permission or ad outcome is known.
     */
    private fun onSaveClick(it: View?) {
        AnalyticsHolder.analyticsTracker.logEvent("body_editor_save", null)
        AnalyticsHolder.analyticsTracker.logEvent("finish_edit_body_editor", null)
        // saveImageAfterReward is passed as the callback, so the ad gate and the write happen only
        // when PermissionRequester invokes it.
        PermissionRequester.requestWriteStorage(this::saveImageAfterReward)
    }


    /**
     * Unlike saving, sharing asks for no permission, and its analytics event is logged only once
     * the gate lets the action run.
     */
    private fun onShareClick(it: View?) {
        runWithRewardAd(this::shareResult)
    }

    private fun saveImageAfterReward() {
        runWithRewardAd(this::saveImage)
    }

    private fun saveImage() {
        saveResultToGallery()
    }

    private fun shareResult() {
        AnalyticsHolder.analyticsTracker.logEvent("body_editor_share", null)
        ShareUtils.shareFile(requireContext(), resultFile!!)
    }

    /**
     * Returns with no feedback when the fragment is detached, when no file path was given, or when
     * the file is no longer on disk.
     */
    private fun saveResultToGallery() {
        val ctx = context
        val rf = resultFile
        if (ctx != null && rf != null && rf.exists()) {
            launchSaveToGallery(ctx, rf)
        }
    }

    private fun launchSaveToGallery(context: Context, file: File) {
        // The coroutine belongs to the view lifecycle, so it is cancelled when the view is
        // destroyed. The write runs on the IO dispatcher and the toasts run back on the main
        // thread.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    GalleryWriter.saveImage(context, file)
                }
                Toast.makeText(
                    context,
                    R.string.be_image_saved_to_gallery,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                // Rethrowing keeps a cancellation from being reported to the user as a failed
                // save.
                if (e is CancellationException) throw e
                // Any failure is logged and reported to the user with a toast.
                Log.e("ResultFragment", "", e)
                Toast.makeText(context, "Could not save image", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Runs the action directly for premium users or when no reward ad is configured,
    // otherwise only after the rewarded ad dialog
    private fun runWithRewardAd(andThen: () -> Unit) {
        // The flag is read from an activity-scoped view model, so every fragment of that activity
        // sees the same value.
        if (viewModel.isPremium) {
            andThen.invoke()
            return
        }
        if (BodyEditorModule.requireInstance().callback == null
            && BodyEditorModule.requireInstance().intent == null
        ) {
            andThen.invoke()
            return
        }
        // A layout set as the module's resultCode takes the place of the default dialog layout.
        val layoutId =
            BodyEditorModule.requireInstance().resultCode ?: R.layout.be_fragment_rewarded_ad_dialog
        // The watch and premium callbacks both run the same action, so either way of passing the
        // gate completes the save or share.
        RewardedAdDialogFragment.newInstance(
            layoutId,
            onWatchClicked = andThen,
            onPremiumGranted = andThen
        )
            .show(childFragmentManager, "show_reward_ad_info")
    }

    companion object {
    }
}
