package app.subscription

import android.content.Context
import app.ads.RemoteConfigHelper

/**
 * How long the paywall screen waits for its paywall before it gives up with an error.
 */
object TimingConfig {
    fun getDelay(context: Context): Long =
        RemoteConfigHelper.getLong2(context, SubscriptionRemoteConfig.KEY_PAYWALL_LOADING_TIMEOUT) * 1000L
}
