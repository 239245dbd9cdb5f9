package app.subscription

import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI

/**
 * A loaded paywall: its view configuration (null when the paywall has none, so the screen renders
 * the products itself) and its products.
 */
class PaywallResult(
    private val configuration: AdaptyUI.LocalizedViewConfiguration?,
    val products: MutableList<AdaptyPaywallProduct?>?
) {
    fun getConfiguration(): AdaptyUI.LocalizedViewConfiguration? = configuration
}
