/*
 * Drives the image-selection screen of the video maker. It inflates the data-bound layout, gives
 * the view model the binding and itself, and creates a DemoPresenter that renders into the preview
 * texture view. When the view model's busy value becomes true, collectPaths runs. When the
 * presenter reports success, the video is saved to the gallery and the app navigates to the result
 * screen with its path. runWithRewardAd puts an action behind a subscription check, a rewarded-ad
 * dialog, or nothing, depending on what the module offers.
 */
package org.greenrobot.videomaker

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.hw.photomovie.render.GLTextureView
import app.ads.GalleryWriter
import app.allevex.AlleVexViewModel
import core.R
import common.StringCompanion
import ui.binding.SelectImagesBinding
import movie.ImageSelectionHost
import platform.AnalyticsHolder
import util.NavigationHelper
import java.io.File

class SelectImagesFragment : Fragment(), ImageSelectionHost {
    /**
     * Assigned in onCreateView; onPause and onResume reach the preview view through it.
     */
    lateinit var binding: SelectImagesBinding
    val viewModel: AlleVexViewModel by viewModels()
    private val adViewModel: StringCompanion by activityViewModels()

    /**
     * Latest lists pushed through ImageSelectionHost; each call replaces the previous value, null
     * included.
     */
    private var selectedImages: List<Face?>? = null
    private var selectedClips: List<Face?>? = null

    /**
     * First assigned in onViewCreated, which runs before onResume, so the pause and resume calls
     * find it set.
     */
    lateinit var demoPresenter: DemoPresenter

    /**
     * Attaches this fragment, which implements ImageSelectionHost, so the presenter can reach the
     * preview view and report image and clip changes.
     */
    private fun initDemoPresenter() {
        demoPresenter = DemoPresenter(requireContext())
        demoPresenter.attach(this)
        demoPresenter.listener = object : DemoPresenter.Listener {
            override fun onSuccess(path: String?) {
                // Context is null if the fragment detached before rendering finished. Saving and
                // navigation are then skipped; otherwise navigation runs, with a possibly null path.
                val ctx = this@SelectImagesFragment.context
                if (path != null && ctx != null) {
                    GalleryWriter.saveVideo(ctx, File(path), "Video Maker")
                }
                if (ctx == null) return
                val args = Bundle()
                // A null path still goes into the bundle, as a null string.
                args.putString("videoPath", path)
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.selectImagesFragment,
                    R.id.action_selectImagesFragment_to_resultFragment,
                    args,
                )
            }

            // A failed render leaves the screen as it is, with no message and no navigation.
            override fun onFail() {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelectImagesBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onPause() {
        super.onPause()
        // The preview and the presenter are paused together; onResume restarts them in the same
        // order.
        binding.previewView.onPause()
        demoPresenter.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.previewView.onResume()
        demoPresenter.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view makes a presenter of its own.
        demoPresenter.releaseMusic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The view model holds direct references to this binding and fragment, and each new view
        // replaces them.
        viewModel.binding = binding
        viewModel.fragment = this
        initDemoPresenter()

        val busy = viewModel.busy
        // Observed with the view lifecycle, so a recreated view registers a fresh observer. A
        // false or null value is ignored.
        busy.observe(viewLifecycleOwner, Observer { isBusy ->
            if (isBusy != null && isBusy) {
                viewModel.collectPaths()
            }
        })
    }

    fun onAudioPicked(uri: Uri?) {
        // A null uri is ignored, and no event is logged.
        if (uri != null) {
            AnalyticsTracker.getInstance(AnalyticsHolder)
                .logEvent("video_maker_select_audio", null)
            viewModel.loadAudio(uri)
        }
    }

    /**
     * Runs cb at once for subscribers, or when the module offers neither an ad nor a subscription.
     * Otherwise it shows the dialog with cb as both callbacks, so watching the ad and buying
     * premium unlock the same action. If requestCode is null, no dialog appears and cb never runs.
     */
    fun runWithRewardAd(cb: () -> Unit) {
        if (adViewModel.isSubscribed()) {
            cb()
            return
        }
        // Without a rewarded ad and without a subscription offer there is nothing to show
        val module = VideoMakerModule
        val showAd = module.requireInstance().rewardedProvider != null || module.requireInstance().subscriptionIntent != null
        if (!showAd) {
            cb()
            return
        }
        // The module's requestCode value is passed on as the dialog's layout resource id.
        val layoutRes = module.requireInstance().requestCode
        if (layoutRes != null) {
            RewardedAdDialogFragment.newInstance(
                layoutRes,
                { cb() },
                { cb() },
            ).show(childFragmentManager, "show_reward_ad_info")
        }
    }

    fun openMusicPicker() {
        AnalyticsTracker.getInstance(AnalyticsHolder)
            .logEvent("video_maker_select_music", null)
        (activity as VideoMakerActivity).pickAudio()
    }

    override fun onImagesChanged(images: List<Face?>?) {
        selectedImages = images
    }

    override fun onClipsChanged(clips: List<Face?>?) {
        selectedClips = clips
    }

    /**
     * Returns the binding's texture view, which belongs to the current view of this fragment.
     */
    override fun getPreviewView(): GLTextureView {
        return binding.previewView
    }
}
