/*
 * Keeps one process-wide holder for the ad handlers and the settings of the latest sketch launch.
 * init must run first, otherwise requireInstance, and with it every launch call and the activity's
 * ad setup, throws IllegalStateException. The launch functions write their arguments into the
 * instance and then start PhotoSketchActivity, which reads them back through requireInstance.
 * Since the setters are private, only the companion changes these fields, and each value stays
 * until a later call overwrites it.
 */
package org.greenrobot.photosketch

import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment

class PhotoSketchModule private constructor(
    val intersModule: RemoteConfigDialogHandler,
    val nativeModule: NativeAdLoader
) {
    var intent: Intent? = null
        private set

    var rewardedModule: AdLoader? = null
        private set

    var titleResId: Int? = null
        private set

    var dialogFragment: DialogFragment? = null
        private set

    companion object {
        private var instance: PhotoSketchModule? = null

        fun init(moduleInters: RemoteConfigDialogHandler, moduleNative: NativeAdLoader) {
            // Calling init again replaces the instance and drops any launch settings stored on the
            // old one.
            instance = PhotoSketchModule(moduleInters, moduleNative)
        }

        fun getInstance(): PhotoSketchModule = requireInstance()

        fun requireInstance(): PhotoSketchModule {
            return instance ?: throw IllegalStateException(
                "PhotoSketchModule is not configured"
            )
        }

        fun showSketch(
            context: Context,
            titleResId: Int? = null,
            rewardedModule: AdLoader? = null,
            dialogFragment: DialogFragment? = null
        ) {
            // showSketch leaves intent unchanged, so a subscription intent from an earlier
            // startSketch call stays set.
            requireInstance().rewardedModule = rewardedModule
            requireInstance().titleResId = titleResId
            requireInstance().dialogFragment = dialogFragment
            // This intent carries no premium extra, so the activity treats the premium grant as
            // false.
            context.startActivity(
                Intent(context, PhotoSketchActivity::class.java)
            )
        }

        fun startSketch(
            context: Context,
            subscriptionIntent: Intent,
            titleResId: Int? = null,
            rewardedModule: AdLoader? = null,
            isPremiumGranted: Boolean,
            dialogFragment: DialogFragment? = null
        ) {
            // Only startSketch stores the subscription intent; it also passes isPremiumGranted
            // through createIntent.
            requireInstance().intent = subscriptionIntent
            requireInstance().rewardedModule = rewardedModule
            requireInstance().titleResId = titleResId
            requireInstance().dialogFragment = dialogFragment
            context.startActivity(
                PhotoSketchActivity.createIntent(context, isPremiumGranted)
            )
        }
    }
}
