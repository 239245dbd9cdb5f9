/*
 * Names the five remote-config keys of the subscription switches and the paywall timeout, and
 * supplies a default for each in one map.
 */
package app.subscription

/**
 * Remote config defaults of the subscription module. The app's own defaults win over these.
 */
object SubscriptionRemoteConfig {
    const val KEY_SUBSCRIPTION_ENABLED = "subscription_enabled"
    const val KEY_PAYWALL_PRE_MAIN_ENABLED = "paywall_pre_main_enabled"
    const val KEY_PAYWALL_AFTER_ONBOARDING_ENABLED = "paywall_after_onboarding_enabled"
    const val KEY_PREMIUM_ICON_ENABLED = "premium_icon_enabled"
    /**
     * Read as seconds; TimingConfig multiplies it by 1000, so the default of 20 gives a 20000 ms
     * wait.
     */
    const val KEY_PAYWALL_LOADING_TIMEOUT = "paywall_loading_timeout_seconds"

    fun defaults(): Map<String, Any> = mapOf(
        KEY_SUBSCRIPTION_ENABLED to true,
        KEY_PAYWALL_PRE_MAIN_ENABLED to false,
        KEY_PAYWALL_AFTER_ONBOARDING_ENABLED to true,
        KEY_PREMIUM_ICON_ENABLED to true,
        KEY_PAYWALL_LOADING_TIMEOUT to 20L
    )
}
