/*
 * Holds one process-wide module that keeps the ad handlers and the settings of the latest launch,
 * then starts ObjectRemoverActivity. configure must run first, because open and
 * openWithSubscription go through requireModule, which throws IllegalStateException while no
 * module exists. Each launcher stores placement and callback on the current instance before
 * starting the activity. The subscription path also stores the intent. Building a module registers
 * the shared message handler with FcmCommon.
 */
package app.resources

import android.content.Context
import android.content.Intent
import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler
import org.greenrobot.fcmcommon.FcmCommon
import org.greenrobot.object_remover.ui.ObjectRemoverActivity

class GalnoRioModule private constructor(
    val moduleInters: RemoteConfigDialogHandler,
    val moduleNative: NativeAdLoader
) {

    companion object GalnoRioLauncher {
        private var instance: GalnoRioModule? = null
        private val messageHandler = GalnoRioMessageHandler()

        /**
         * Replaces any earlier instance. Each call builds a new module; every module registers the
         * same message handler, which FcmCommon keeps once.
         */
        fun configure(moduleInters: RemoteConfigDialogHandler, moduleNative: NativeAdLoader) {
            instance = GalnoRioModule(moduleInters, moduleNative)
        }

        fun requireModule(): GalnoRioModule =
            instance ?: throw IllegalStateException("GalnoRioModule is not configured")

        fun open(context: Context, placement: Int?, callback: AdLoader?) {
            // Fields are only overwritten, never cleared, so open leaves any intent stored by an
            // earlier openWithSubscription call in place.
            requireModule().callback = callback
            requireModule().placement = placement
            context.startActivity(Intent(context, ObjectRemoverActivity::class.java))
        }

        fun openWithSubscription(
            context: Context,
            subscriptionIntent: Intent,
            placement: Int?,
            callback: AdLoader?,
            isGiftPremium: Boolean
        ) {
            requireModule().intent = subscriptionIntent
            requireModule().callback = callback
            requireModule().placement = placement
            context.startActivity(Intent(context, ObjectRemoverActivity::class.java).apply {
                // Only this path sends the premium_granted extra. The plain open path starts the
                // activity without it.
                putExtra("premium_granted", isGiftPremium)
            })
        }
    }

    var placement: Int? = null
        private set
    var callback: AdLoader? = null
        private set
    var intent: Intent? = null
        private set

    init {
        FcmCommon.addMessageListener(messageHandler)
    }
}
