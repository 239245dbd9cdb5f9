package app.subscription

import android.content.Context
import androidx.fragment.app.Fragment
import app.ads.RemoteConfigHelper

/**
 * Remote-config switches of the subscription offer. None of them tells whether the user has paid;
 * that is SubscriptionModule.isEntitled.
 */
object PremiumStatusHelper {
    /**
     * True when subscriptions are offered at all (RC subscription_enabled), so the modules get the
     * paywall entry.
     */
    fun isPremium(context: Context): Boolean =
        RemoteConfigHelper.getBoolean2(context, SubscriptionRemoteConfig.KEY_SUBSCRIPTION_ENABLED)

    /**
     * A paywall may be shown only while subscriptions are offered.
     */
    fun canShowPaywall(context: Context): Boolean = isPremium(context)

    /**
     * The paywall before the main screen (RC paywall_pre_main_enabled).
     */
    fun isPaywallEnabled(context: Context): Boolean =
        RemoteConfigHelper.getBoolean2(context, SubscriptionRemoteConfig.KEY_PAYWALL_PRE_MAIN_ENABLED)

    /**
     * The pre-main paywall also follows the onboarding (RC paywall_after_onboarding_enabled).
     */
    fun shouldShowAfterOnboarding(context: Context): Boolean =
        RemoteConfigHelper.getBoolean2(context, SubscriptionRemoteConfig.KEY_PAYWALL_AFTER_ONBOARDING_ENABLED)

    /**
     * The home screen's premium icon (RC premium_icon_enabled), only while subscriptions are
     * offered.
     */
    fun isPremiumIconEnabled(fragment: Fragment): Boolean {
        val context = fragment.requireContext()
        return isPremium(context) &&
                RemoteConfigHelper.getBoolean2(context, SubscriptionRemoteConfig.KEY_PREMIUM_ICON_ENABLED)
    }

    /**
     * The subscription row of the settings screen is offered while subscriptions are.
     */
    fun isSandbox(fragment: Fragment): Boolean = isPremium(fragment.requireContext())
}
