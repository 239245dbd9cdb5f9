package com.pj.changebackground.collagemaker

import android.view.View
import app.paywall.PaywallActivity

/**
 * Supplies no custom view and ignores the product list.
 */
class SubscriptionActivity : PaywallActivity() {
    override fun createCustomView(): View? = null
    override fun showProducts(products: List<Any>) {
    }
}
