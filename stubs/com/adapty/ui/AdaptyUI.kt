/*
 * Stand-in for the Adapty SDK (subscriptions and paywalls), which no registry here serves: written
 * from the calls in app/subscription and app/paywall. It works offline: activation, identify and
 * the profile succeed, the user has no active access level, the placement answers with a built-in
 * paywall and its products, and purchase and restore are refused with an error, so nobody becomes
 * paid. Callbacks are posted to the main looper.
 */
package com.adapty.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult

object AdaptyUI {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * How a paywall is drawn.
     */
    class LocalizedViewConfiguration(val paywall: AdaptyPaywall)

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(paywall: AdaptyPaywall, callback: (AdaptyResult<LocalizedViewConfiguration>) -> Unit) {
        val configuration = LocalizedViewConfiguration(paywall)
        mainHandler.post { callback(AdaptyResult.Success(configuration)) }
    }

    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct?>?,
        eventListener: AdaptyUiDefaultEventListener
    ): AdaptyPaywallView = AdaptyPaywallView(activity, viewConfiguration, products.orEmpty().filterNotNull(), eventListener)
}
