/*
 * Stand-in for the Adapty SDK (subscriptions and paywalls), which no registry here serves: written
 * from the calls in app/subscription and app/paywall. It works offline: activation, identify and
 * the profile succeed, the user has no active access level, the placement answers with a built-in
 * paywall and its products, and purchase and restore are refused with an error, so nobody becomes
 * paid. Callbacks are posted to the main looper.
 */
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.TimeInterval
import java.math.BigDecimal
import java.util.UUID

object Adapty {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val profileId = UUID.randomUUID().toString()
    private var customerUserId: String? = null
    private val integrationIdentifiers = mutableMapOf<String, String>()

    var logLevel: AdaptyLogLevel = AdaptyLogLevel.WARN
        private set
    var config: AdaptyConfig? = null
        private set

    /**
     * The built-in paywall every placement answers with, and its products.
     */
    private val builtInProducts = listOf(
        AdaptyPaywallProduct(
            "premium.weekly", "Premium weekly",
            AdaptyPaywallProduct.Price(BigDecimal("4.99"), "USD", "$4.99")
        ),
        AdaptyPaywallProduct(
            "premium.yearly", "Premium yearly",
            AdaptyPaywallProduct.Price(BigDecimal("39.99"), "USD", "$39.99")
        )
    )

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    fun identify(customerUserId: String, callback: (AdaptyError?) -> Unit) {
        this.customerUserId = customerUserId
        post { callback(null) }
    }

    fun setIntegrationIdentifier(key: String, value: String, callback: (AdaptyError?) -> Unit) {
        integrationIdentifiers[key] = value
        post { callback(null) }
    }

    fun updateAttribution(attribution: Any, source: String, callback: (AdaptyError?) -> Unit) {
        post { callback(null) }
    }

    /**
     * The profile has no active access level.
     */
    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        val profile = AdaptyProfile(profileId, customerUserId, emptyMap())
        post { callback(AdaptyResult.Success(profile)) }
    }

    fun getPaywall(
        placementId: String,
        locale: String?,
        fetchPolicy: AdaptyPaywall.FetchPolicy,
        loadTimeout: TimeInterval,
        callback: (AdaptyResult<AdaptyPaywall>) -> Unit
    ) {
        val paywall = AdaptyPaywall(placementId, "built-in", true, builtInProducts.map { it.vendorProductId })
        post { callback(AdaptyResult.Success(paywall)) }
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        val products = builtInProducts.filter { it.vendorProductId in paywall.vendorProductIds }
        post { callback(AdaptyResult.Success(products)) }
    }

    /**
     * Refused: there is no store to buy from.
     */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: (AdaptyResult<AdaptyPurchaseResult>) -> Unit) {
        post {
            callback(AdaptyResult.Error(AdaptyError("Billing is unavailable", AdaptyErrorCode.BILLING_UNAVAILABLE)))
        }
    }

    /**
     * Refused: there is no store to restore from.
     */
    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        post {
            callback(AdaptyResult.Error(AdaptyError("Billing is unavailable", AdaptyErrorCode.BILLING_UNAVAILABLE)))
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
