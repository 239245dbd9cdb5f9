/*
 * Holds one process-wide configuration for the body resizer screens. configure must run first; it
 * creates the instance with the native ad loader and replaces any earlier one. Each start call
 * then overwrites the subscription intent, rewarded loader and extra integer before launching
 * BodyResizerActivity. Only startWithSubscription sets a subscription intent and passes a premium
 * flag to the activity.
 */
package org.greenrobot.bodyresizer

import android.content.Context
import android.content.Intent
import app.ads.AdLoader
import app.ads.NativeAdLoader

class BodyResizerModule private constructor(
    val moduleNative: NativeAdLoader,
) {

    var subscriptionIntent: Intent? = null
        private set

    var rewarded: AdLoader? = null
        private set

    var extraInteger: Int? = null
        private set

    // region Fungsi dan kelas publik
    companion object {

        // region Memuat properti
        private var instance: BodyResizerModule? = null
        // endregion

        fun configure(moduleNative: NativeAdLoader) {
            instance = BodyResizerModule(moduleNative)
        }

        /**
         * Throws IllegalStateException with this message until configure has been called.
         */
        fun requireInstance(): BodyResizerModule =
            checkNotNull(this.instance) { "BodyResizerModule is not configured" }

        fun start(
            context: Context,
            extraInteger: Int?,
            rewarded: AdLoader?,
        ) {
            // Clears any subscription intent left by an earlier startWithSubscription, so it does
            // not carry over into this launch.
            requireInstance().subscriptionIntent = null
            requireInstance().rewarded = rewarded
            requireInstance().extraInteger = extraInteger

            // A plain intent with no premium extra, so the activity reads the flag as false.
            context.startActivity(
                Intent(context, BodyResizerActivity::class.java),
            )
        }

        fun startWithSubscription(
            context: Context,
            subscriptionIntent: Intent,
            extraInteger: Int?,
            rewarded: AdLoader?,
            premiumGranted: Boolean,
        ) {
            requireInstance().subscriptionIntent = subscriptionIntent
            requireInstance().rewarded = rewarded
            requireInstance().extraInteger = extraInteger

            context.startActivity(
                BodyResizerActivity.createIntent(
                    context,
                    premiumGranted,
                ),
            )
        }
    }
    // endregion
}
