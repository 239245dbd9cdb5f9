/*
 * Stand-in for the Adapty SDK (subscriptions and paywalls), which no registry here serves: written
 * from the calls in app/subscription and app/paywall. It works offline: activation, identify and
 * the profile succeed, the user has no active access level, the placement answers with a built-in
 * paywall and its products, and purchase and restore are refused with an error, so nobody becomes
 * paid. Callbacks are posted to the main looper.
 */
package com.adapty.ui

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult

/**
 * A plain paywall: a title, one row per product (tap to select), a continue button that starts
 * the purchase, a restore link and a close button.
 */
class AdaptyPaywallView(
    private val activity: Activity,
    viewConfiguration: AdaptyUI.LocalizedViewConfiguration,
    private val products: List<AdaptyPaywallProduct>,
    private val eventListener: AdaptyUiDefaultEventListener
) : FrameLayout(activity) {
    private val productRows = mutableListOf<TextView>()
    private var selected: AdaptyPaywallProduct? = products.firstOrNull()

    init {
        setBackgroundColor(Color.rgb(18, 18, 40))
        fitsSystemWindows = true
        isClickable = true

        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24), dp(24), dp(24), dp(24))
        }
        content.addView(text("Go Premium", 26f, Color.WHITE), wrap())

        products.forEach { product ->
            val row = text("${product.localizedTitle}  ${product.price.localizedString}", 18f, Color.WHITE).apply {
                setPadding(dp(16), dp(14), dp(16), dp(14))
                setOnClickListener { select(product) }
            }
            productRows.add(row)
            content.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(12)
            })
        }

        val continueButton = Button(activity).apply {
            text = "Continue"
            setOnClickListener { purchase() }
        }
        content.addView(continueButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(24)
        })
        val restore = text("Restore purchases", 14f, Color.LTGRAY).apply {
            setPadding(dp(8), dp(12), dp(8), dp(12))
            setOnClickListener { restore() }
        }
        content.addView(restore, wrap())
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val close = text("\u2715", 22f, Color.WHITE).apply {
            setPadding(dp(16), dp(16), dp(16), dp(16))
            setOnClickListener { eventListener.onActionPerformed(AdaptyUI.Action.Close, activity) }
        }
        addView(close, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))

        updateRows()
    }

    private fun select(product: AdaptyPaywallProduct) {
        selected = product
        updateRows()
        eventListener.onProductSelected(product, activity)
    }

    private fun purchase() {
        val product = selected ?: return
        eventListener.onPurchaseStarted(product, activity)
        Adapty.makePurchase(activity, product) { result ->
            when (result) {
                is AdaptyResult.Success -> eventListener.onPurchaseFinished(result.value, product, activity)
                is AdaptyResult.Error -> eventListener.onPurchaseFailure(result.error, product, activity)
            }
        }
    }

    private fun restore() {
        eventListener.onRestoreStarted(activity)
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> eventListener.onRestoreSuccess(result.value, activity)
                is AdaptyResult.Error -> eventListener.onRestoreFailure(result.error, activity)
            }
        }
    }

    private fun updateRows() {
        productRows.forEachIndexed { index, row ->
            row.setBackgroundColor(if (products[index] === selected) Color.rgb(90, 70, 200) else Color.rgb(50, 50, 80))
        }
    }

    private fun text(value: String, sizeSp: Float, color: Int) = TextView(activity).apply {
        text = value
        textSize = sizeSp
        setTextColor(color)
        gravity = Gravity.CENTER
    }

    private fun wrap() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
