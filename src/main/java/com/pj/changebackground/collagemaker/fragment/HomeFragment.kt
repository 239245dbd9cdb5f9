/*
 * Home screen that turns taps on feature tiles into feature launches handled by MainActivity. Each
 * tile passes a screen name to showFeatureInterstitial, which asks MainActivity to log it and show
 * an interstitial. Only inside that callback does the tile call its open* method, which hands
 * MainActivity a separate source tag prefixed "home_". The subscription icon opens the paywall
 * directly, and onResume refreshes whether that icon is shown. The binding lives from onCreateView
 * to onDestroyView.
 */
package com.pj.changebackground.collagemaker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.paywall.PaywallLauncher
import app.subscription.PremiumStatusHelper
import app.subscription.SubscriptionModule
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.SubscriptionActivity
import app.ads.AppUtils
import databinding.HomeFragmentBinding
import utils.ClickUtils

class HomeFragment : Fragment() {

    private var _binding: HomeFragmentBinding? = null
    /**
     * Throws if read outside the view lifecycle, so click handlers rely on the view still existing
     * when they fire.
     */
    private val binding get() = _binding!!

    // Feature launch helper — hands the feature to MainActivity and runs the action only if the fragment is still usable.
    private fun showFeatureInterstitial(screenName: String, action: () -> Unit) {
        // With no activity attached, neither the logging nor the action runs.
        activity?.let {
            (it as MainActivity).logEventAndShowInterstitial(screenName) {
                // The callback can fire after the ad closes, by which time the fragment may be
                // detached or its view gone, so the feature is opened only if it is still usable.
                if (!AppUtils.isFragmentUnusable(this)) {
                    action()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The menu icon uses a plain listener, unlike every other tile here, and opens the drawer
        // without an interstitial.
        binding.ivMenu.setOnClickListener { (activity as MainActivity).openDrawer() }

        // Subscription icon
        binding.ivMainSubscription.apply {
            ClickUtils.setSafeOnClickListener(this) {
                // "premium_icon" tells the paywall which entry point opened it.
                val intent = PaywallLauncher.createPaywallIntent(requireContext(), SubscriptionActivity::class.java, "premium_icon")
                startActivity(intent)
            }
        }

        // Background Changer click
        binding.changeBG.apply {
            // Every tile below follows this pattern. The first string is the screen name logged
            // with the interstitial, and the feature opens only from its callback.
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Background_Changer") {
                    openBackgroundChanger()
                }
            }
        }

        // Tattoo Editor feature click
        binding.tattooEditor.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Tattoo_Editor") {
                    openTattooEditor()
                }
            }
        }

        // Object Remover feature click
        binding.galnoRio.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Object_Remover") {
                    openGalnoRio()
                }
            }
        }

        // Collage Maker
        binding.collageMaker.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Collage_Maker") {
                    openCollageMaker()
                }
            }
        }

        // Body Resizer
        binding.bodyResizer.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Body_Resizer") {
                    openBodyResizer()
                }
            }
        }

        // Video Maker
        binding.videoMaker.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Video_Maker") {
                    openVideoMaker()
                }
            }
        }

        // Background Blur
        binding.backgroundBlur.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Blur_Background") {
                    openBackgroundBlur()
                }
            }
        }

        // Photo Sketch
        binding.photoSketch.apply {
            ClickUtils.setSafeOnClickListener(this) {
                showFeatureInterstitial("Photo_Sketch") {
                    openPhotoSketch()
                }
            }
        }
    }

    /**
     * Each open* method uses a safe cast, so a host other than MainActivity makes the call a
     * no-op. The tag differs from the logged screen name; for example, "Object_Remover" is logged,
     * then showGalnoRio receives "home_object_remover".
     */
    private fun openBodyResizer() {
        (activity as? MainActivity)?.showBodyResizer("home_body_resizer")
    }

    private fun openVideoMaker() {
        (activity as? MainActivity)?.showVideoMaker("home_video_maker")
    }

    private fun openBackgroundBlur() {
        (activity as? MainActivity)?.showBackgroundBlur("home_background_blur")
    }

    private fun openPhotoSketch() {
        (activity as? MainActivity)?.showPhotoSketch("home_photo_sketch")
    }

    private fun openBackgroundChanger() {
        (activity as? MainActivity)?.showBackgroundChanger("home_background_changer")
    }

    private fun openTattooEditor() {
        (activity as? MainActivity)?.showTattooEditor("home_tattoo_editor")
    }

    private fun openGalnoRio() {
        (activity as? MainActivity)?.showGalnoRio("home_object_remover")
    }

    private fun openCollageMaker() {
        (activity as? MainActivity)?.showCollageMaker("home_collage_maker")
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so returning from a completed purchase hides the icon. It is
        // visible only when the icon flag is on and the user is not premium; if the flag is on and
        // the user is premium, the icon becomes GONE.
        binding.ivMainSubscription.visibility = if (PremiumStatusHelper.isPremiumIconEnabled(this) && !SubscriptionModule.isPremium()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references while the fragment instance itself may stay in the back
        // stack.
        _binding = null
    }
}
