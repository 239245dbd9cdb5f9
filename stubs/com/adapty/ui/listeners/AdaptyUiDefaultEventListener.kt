/*
 * Stand-in for the Adapty SDK (subscriptions and paywalls), which no registry here serves: written
 * from the calls in app/subscription and app/paywall. It works offline: activation, identify and
 * the profile succeed, the user has no active access level, the placement answers with a built-in
 * paywall and its products, and purchase and restore are refused with an error, so nobody becomes
 * paid. Callbacks are posted to the main looper.
 */
package com.adapty.ui.listeners

import android.content.Context
import androidx.activity.ComponentActivity
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

/**
 * Events of a paywall view. By default only Close does something: it goes back, as the back key
 * would.
 */
open class AdaptyUiDefaultEventListener {

    /**
     * Returns whether to retry the load; the default does not.
     */
    open fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean = false

    open fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {}

    open fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
        when (action) {
            AdaptyUI.Action.Close -> (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    open fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {}

    open fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {}

    open fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {}

    open fun onRestoreStarted(context: Context) {}

    open fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {}

    open fun onRestoreFailure(error: AdaptyError, context: Context) {}
}
