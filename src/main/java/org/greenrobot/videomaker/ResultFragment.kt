/*
 * Shows a finished video from the path in the fragment arguments and offers share, redo, back and
 * home actions. The ExoPlayer is built in onViewCreated and released in onDestroyView, so each
 * view gets its own player. Redo and home wait for VideoMakerActivity's interstitial callback
 * before navigating to image selection, while back pops the navigation stack.
 */
package org.greenrobot.videomaker

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File
import analytics.AnalyticsTracker
import tracking.AnalyticsHolder
import ads.AdGate
import app.ads.ShareUtils
import ui.binding.FragmentResultBinding
import viewutils.setClickListener

class ResultFragment : Fragment() {

    private lateinit var binding: FragmentResultBinding
    private lateinit var exoPlayer: ExoPlayer
    /**
     * Null when the arguments carry no "videoPath"; then nothing is played and sharing does
     * nothing.
     */
    private var videoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoPath = it.getString("videoPath")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built even without a path, so the unconditional release in onDestroyView always has an
        // initialized player.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        videoPath?.let { path ->
            val player = exoPlayer
            binding.playerView.player = player
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))
            player.setMediaItem(mediaItem)
            // Set before prepare so playback starts as soon as the media is ready.
            player.playWhenReady = true
            player.prepare()
        }

        binding.shareText.setClickListener { shareVideo() }
        binding.refreshImage.setClickListener { onRefreshClick() }
        binding.backImage.setClickListener { navigateBack() }
        binding.homeImage.setClickListener { onHomeClick() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.release()
    }

    private fun shareVideo() {
        videoPath?.let { path ->
            AnalyticsTracker.of(AnalyticsHolder).logEvent("video_maker_share", null)

            val file = File(path)
            ShareUtils.shareFile(requireContext(), file)
        }
    }

    private fun onRefreshClick() {
        // The ad and the navigation run inside AdGate.runGated with this fragment passed in.
        AdGate.runGated(this) {
            showAdThenSelectImages()
        }
    }

    private fun showAdThenSelectImages() {
        val activity = activity
        // When the host is not VideoMakerActivity, no ad is shown and the click does not navigate.
        if (activity is VideoMakerActivity) {
            activity.showInterstitialAd {
                navigateToSelectImages()
            }
        }
    }

    private fun navigateToSelectImages() {
        findNavController().navigate(R.id.action_resultFragment_to_selectImagesFragment)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun onHomeClick() {
        val activity = activity
        // Unlike redo, home calls the interstitial directly without going through AdGate.
        if (activity is VideoMakerActivity) {
            activity.showInterstitialAd {
                navigateToSelectImagesFromHome()
            }
        }
    }

    private fun navigateToSelectImagesFromHome() {
        findNavController().navigate(R.id.action_resultFragment_to_selectImagesFragment)
    }
}
