/*
 * Stand-in for the Adapty SDK (subscriptions and paywalls), which no registry here serves: written
 * from the calls in app/subscription and app/paywall. It works offline: activation, identify and
 * the profile succeed, the user has no active access level, the placement answers with a built-in
 * paywall and its products, and purchase and restore are refused with an error, so nobody becomes
 * paid. Callbacks are posted to the main looper.
 */
package com.adapty.models

class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build(): AdaptyConfig = AdaptyConfig(apiKey)
    }
}
