/*
 * Paywall activity launched through PaywallLauncher from MainActivity. It extends PaywallActivity
 * and supplies no custom view of its own.
 */
package com.pj.changebackground.collagemaker

import android.view.View
import app.paywall.PaywallActivity
import com.adapty.models.AdaptyPaywallProduct

class SubscriptionActivity : PaywallActivity() {
    override fun getCustomView(): View? = null
    override fun showProducts(products: MutableList<AdaptyPaywallProduct?>?) {
    }
}
