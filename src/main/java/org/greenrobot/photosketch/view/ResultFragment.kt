/*
 * Result screen that shows the final sketch file and offers share buttons, then returns to home.
 * Each share action reads the final file from the shared view model at click time and passes it to
 * ShareUtils, either with a fixed app package or without one for a general share. onResume sets
 * several shared view-model flags each time the screen is shown. Any value emitted by the state
 * LiveData runs the activity's interstitial and then navigates back to the home destination.
 */
package org.greenrobot.photosketch.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import app.binding2.ResultFragmentBinding
import extensions.setOnSafeClick
import app.ads.ShareUtils
import helpers.isFragmentUnusable
import org.greenrobot.photosketch.PhotoSketchActivity
import app.color.Ids
import resources.StringIds
import viewmodel.PhotoSketchViewModel

class ResultFragment : Fragment() {

    /**
     * Same lifecycle as in HomeFragment: valid only between onCreateView and onDestroyView.
     */
    private var _binding: ResultFragmentBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PhotoSketchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // All four flags are written on every resume, so returning to this screen restores them
        // even if another screen changed them.
        viewModel.setActionText(StringIds.mn_ph_sk_save)
        viewModel.setCurrentPedestal(true)
        viewModel.setNeedPersist(false)
        viewModel.setHasResult(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShareButtons()
        observeState()
    }


    private fun setupShareButtons() {
        // Glide.with(this) ties the load to this fragment's lifecycle; the file is read once, at
        // view creation.
        Glide.with(this)
            .load(viewModel.getFinalFile())
            .into(binding.ivSketchResult)

        binding.ivShareFacebook.setOnSafeClick {
            shareToFacebook()
        }
        binding.ivShareWhatsapp.setOnSafeClick {
            shareToWhatsapp()
        }
        binding.ivShareInstagram.setOnSafeClick {
            shareToInstagram()
        }
        binding.ivShareOther.setOnSafeClick {
            shareToOtherApps()
        }
    }

    /**
     * The file is fetched on each click rather than kept from the Glide load.
     */
    private fun shareToFacebook() {
        val file = viewModel.getFinalFile()
        ShareUtils.shareToApp(requireContext(), file, "com.facebook.katana")
    }

    private fun shareToWhatsapp() {
        val file = viewModel.getFinalFile()
        ShareUtils.shareToApp(requireContext(), file, "com.whatsapp")
    }

    private fun shareToInstagram() {
        val file = viewModel.getFinalFile()
        ShareUtils.shareToApp(requireContext(), file, "com.instagram.android")
    }

    private fun shareToOtherApps() {
        val file = viewModel.getFinalFile()
        // No target package here, so the choice of app is left to ShareUtils.share.
        ShareUtils.share(requireContext(), file)
    }


    private fun observeState() {
        // Every state change leads back to the home screen once the interstitial is done
        viewModel.getState().observe(viewLifecycleOwner) {
            if (isFragmentUnusable) return@observe

            (activity as? PhotoSketchActivity)?.showInterstitial {
                // The interstitial callback can run later, so usability is checked a second time
                // before navigating.
                if (isFragmentUnusable) return@showInterstitial
                findNavController().navigate(
                    Ids.action_navMnPhSkResultFragment_to_navMnPhSkHomeFragment
                )
            }


        }
    }

    companion object
}
