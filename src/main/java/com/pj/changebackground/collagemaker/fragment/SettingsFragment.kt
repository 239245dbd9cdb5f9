/*
 * Builds the settings screen and wires each row to a handler. Back navigates up, the notification
 * switch and the consent row are handed to their modules, and rate opens the rating helper. The
 * subscription row either navigates to the subscription-control screen or starts the paywall. The
 * binding exists only between onCreateView and onDestroyView, so every handler reaches views
 * through requireBinding. Visibility of the subscription row and of the debug premium button is
 * decided once, in onViewCreated, from the sandbox and debuggable checks.
 */
package com.pj.changebackground.collagemaker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AppUtils
import app.ads.ConsentManager
import com.pj.changebackground.collagemaker.R
import com.pj.changebackground.collagemaker.SubscriptionActivity
import databinding.FragmentSettingsBinding
import org.greenrobot.staticnotification.StaticNotificationModule
import app.paywall.PaywallLauncher
import rating.RateAppHelper
import app.subscription.PremiumStatusHelper
import app.subscription.SubscriptionModule
import ui.NavigationHelper
import ui.setOnSafeClickListener

class SettingsFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the old view hierarchy while the
     * fragment itself outlives its view, as on the back stack.
     */
    private var binding: FragmentSettingsBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.backIV.setOnClickListener { onBackClicked(it) }

        // Static notification toggle
        val staticNotifSC = requireBinding.staticNotifSC
        // The module receives the switch itself; no listener is attached to it here.
        StaticNotificationModule.bindSwitch(staticNotifSC)

        // Ads consent section
        ConsentManager.showConsentEntry(requireActivity(), requireBinding.adConsentDialogTV)

        // Rate
        requireBinding.rateTV.setOnClickListener { onRateClicked(it) }

        // Subscription entry point
        requireBinding.tvSubscriptionControl.visibility = if (PremiumStatusHelper.isSandbox(this)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireBinding.tvSubscriptionControl.setOnSafeClickListener { onSubscriptionClicked(it) }

        val binding = requireBinding
        // In non-debuggable builds the debug premium button stays GONE and has no listener, so
        // onDebugPremiumClicked can run only in debuggable builds.
        if (AppUtils.isDebuggable(requireContext())) {
            binding.btnPremiumInDebug.visibility = View.VISIBLE
            binding.btnPremiumInDebug.setOnSafeClickListener { onDebugPremiumClicked(it) }
        } else {
            binding.btnPremiumInDebug.visibility = View.GONE
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onRateClicked(view: View) {
        RateAppHelper.open(requireContext())
    }

    private fun onSubscriptionClicked(view: View) {
        // When the module reports configured, the in-app subscription-control destination opens;
        // otherwise the paywall activity starts with a source tag naming this entry point.
        if (SubscriptionModule.isConfigured()) {
            NavigationHelper.navigateSafely(
                findNavController(),
                R.id.settingsFragment,
                R.id.action_set_to_sub_control
            )
        } else {
            startActivity(PaywallLauncher.createPaywallIntent(
                requireContext(),
                SubscriptionActivity::class.java,
                "settings_subscription_control"
            ))
        }
    }

    private fun onDebugPremiumClicked(view: View) {
        // The module receives the string resource id, not the resolved string.
        SubscriptionModule.registerProductId(requireContext(), R.string.debug_premium_product_id)
    }
}
