/*
 * Shows an edited image from a file path passed in the fragment arguments, and lets the user save
 * it to the gallery or share it, either generally or to one of three specific apps. Every save and
 * share path logs an analytics event, then goes through runWithRewardedAd, which either runs the
 * action at once or shows a dialog whose callbacks run it. Saving first passes through a
 * write-storage permission request, and can start from the save button or from the saveRequest
 * value on the activity-scoped editorViewModel. resultFile is set in onCreate, before
 * onViewCreated builds the views that read it.
 */
package org.greenrobot.body_editor.purple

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
import app.ads.GalleryWriter
import app.ads.PermissionRequester
import app.ads.ShareUtils
import app.analytics.AnalyticsTracker
import app.binding.FragmentResultPurpleBinding
import app.platform.AnalyticsHolder
import app.resources2.CategoryViewModel
import app.resources2.LayoutIds
import app.resources2.ModuleType
import app.resources2.RewardedAdViewModel
import app.ui.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.body_editor.BodyEditorModule
import org.greenrobot.body_editor.dialog.RewardedAdDialogFragment
import java.io.File

class ResultFragmentPurple : Fragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment keeps no
     * views after they are torn down.
     */
    private var _binding: FragmentResultPurpleBinding? = null

    /**
     * Stays null when the arguments have no result_file string; every save and share step then
     * returns early and does nothing.
     */
    private var resultFile: File? = null

    /**
     * Throws if read outside the view lifecycle, so it may only be used from onCreateView through
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * in the same activity.
     */
    private val editorViewModel: RewardedAdViewModel by activityViewModels()
    private val rewardViewModel: CategoryViewModel by activityViewModels()

    private fun observeSaveRequest() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and each
        // new view registers again from onViewCreated.
        editorViewModel.saveRequest.observe(viewLifecycleOwner) { needAd ->
            onSaveRequested(needAd)
        }
    }

    /**
     * Logs the same two events as the save button; the rewarded-ad check and the save follow only
     * if the permission callback runs.
     */
    private fun onSaveRequested(needAd: Boolean?) {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_save", null)
        AnalyticsTracker.get(AnalyticsHolder).logEvent("finish_edit_body_editor", null)
        PermissionRequester.requestWriteStorage { requestSave() }
    }

    private fun requestSave() {
        runWithRewardedAd { saveResultToGallery() }
    }

    /**
     * Silently does nothing if the fragment is detached, no path was given, or the file is no
     * longer on disk.
     */
    private fun saveResultToGallery() {
        val context = context ?: return
        val file = resultFile ?: return
        if (!file.exists()) return
        saveFileToGallery(context, file)
    }

    private fun saveFileToGallery(context: Context, file: File) {
        // The coroutine uses the view lifecycle scope, so leaving the screen cancels the save;
        // only the write itself moves to the IO dispatcher, and the toasts are shown from the
        // launching context.
        viewLifecycleOwner.lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        GalleryWriter.saveImage(context, file)
                    }
                    // Only reached when saveImage returns without throwing. Failures are logged
                    // and the user sees an error toast.
                    editorViewModel.setSaved(true)
                    Toast.makeText(
                        context,
                        ModuleType.be_image_saved_to_gallery,
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation ends the coroutine normally instead of being
                    // reported as a failed save.
                    throw e
                } catch (e: Exception) {
                    Log.e("ResultFragment", "", e)
                    Toast.makeText(
                        context,
                        "Could not save image",
                        Toast.LENGTH_LONG
                    ).show()
                }
        }
    }

    private fun setupViews() {
        // Both caches are skipped so the image is always decoded from the file, never from a
        // cached copy for the same path.
        Glide.with(this)
            .load(resultFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivResult)

        // Nút Lưu
        ClickUtils.setClickListener(binding.llBtnSaveMakeUp) { _ ->
            onSaveButtonClick()
        }

        ClickUtils.setClickListener(binding.tvShareMore) { _ ->
            onShareMoreClick()
        }

        // Nút Facebook
        ClickUtils.setClickListener(binding.tvShareFacebook) { _ ->
            onFacebookClick()
        }

        // Nút Instagram
        ClickUtils.setClickListener(binding.tvShareInstagram) { _ ->
            onInstagramClick()
        }

        // Nút WhatsApp
        ClickUtils.setClickListener(binding.tvShareWhatsApp) { _ ->
            onWhatsAppClick()
        }
    }

    private fun onFacebookClick() {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_share", null)
        runWithRewardedAd { shareToFacebook() }
    }

    private fun shareToFacebook() {
        val ctx = context ?: return
        val file = resultFile ?: return
        ShareUtils.shareFileTo(ctx, file, "com.facebook.katana")
    }

    private fun onInstagramClick() {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_share", null)
        runWithRewardedAd { shareToInstagram() }
    }

    private fun shareToInstagram() {
        val ctx = context ?: return
        val file = resultFile ?: return
        ShareUtils.shareFileTo(ctx, file, "com.instagram.android")
    }

    private fun onWhatsAppClick() {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_share", null)
        runWithRewardedAd { shareToWhatsApp() }
    }

    private fun shareToWhatsApp() {
        val ctx = context ?: return
        val file = resultFile ?: return
        ShareUtils.shareFileTo(ctx, file, "com.whatsapp")
    }

    private fun onSaveButtonClick() {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_save", null)
        AnalyticsTracker.get(AnalyticsHolder).logEvent("finish_edit_body_editor", null)
        PermissionRequester.requestWriteStorage { requestSaveFromButton() }
    }

    private fun requestSaveFromButton() {
        runWithRewardedAd { saveResultToGallery() }
    }

    private fun onShareMoreClick() {
        AnalyticsTracker.get(AnalyticsHolder).logEvent("body_editor_share", null)
        runWithRewardedAd { shareMore() }
    }

    private fun shareMore() {
        val ctx = context ?: return
        val file = resultFile ?: return
        ShareUtils.shareFile(ctx, file)
    }

    private fun runWithRewardedAd(action: () -> Unit) {
        // With premium, the action runs at once, with no dialog.
        if (editorViewModel.hasPremium()) {
            action()
            return
        }
        val module = BodyEditorModule
        // When the module instance has neither a callback nor an intent, the action also runs
        // without any dialog.
        if (module.requireInstance().callback == null && module.requireInstance().intent == null) {
            action()
            return
        }
        // A non-null resultCode on the module instance is used as the dialog layout id; otherwise
        // the default rewarded-ad dialog layout is used.
        val dialogLayout = module.requireInstance().resultCode ?: LayoutIds.be_fragment_rewarded_ad_dialog
        // Watching the ad and being granted premium both run the same action, so tapping WhatsApp
        // and then watching the ad still opens the WhatsApp share.
        RewardedAdDialogFragment.newInstance(
            dialogLayout,
            onWatchClicked = { action() },
            onPremiumGranted = { action() }
        ).show(childFragmentManager, "show_reward_ad_info")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is only wrapped here, not checked; whether the file exists is tested only
        // before saving.
        arguments?.getString("result_file")?.let {
            resultFile = File(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultPurpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including each return from a share target, so the busy flag on
        // rewardViewModel is posted false each time.
        rewardViewModel.postBusy(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeSaveRequest()
    }

    companion object
}
