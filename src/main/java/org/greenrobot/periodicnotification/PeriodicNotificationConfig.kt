/*
 * Holds the single periodic-notification configuration and wires it up. init stores the instance,
 * adds remote config defaults, registers a fetch listener through AppStartup.post and installs the
 * lifecycle callbacks. When RemoteConfigHelper reports a fetch, the scheduler runs, and
 * handleIntent logs a click event for intents carrying the marker extra. The enabled flag starts
 * false and only enable() sets it.
 */
package org.greenrobot.periodicnotification

import android.app.Application
import android.content.Intent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import reminder.DefaultNotificationProvider
import reminder.NotificationProvider
import reminder.RemoteConfigDefaults
import startup.AppStartup
import app.ads.RemoteConfigHelper

class PeriodicNotificationConfig private constructor(
    val titleRes: Int,
    val textRes: Int,
    val number: Int,
    val notificationProvider: NotificationProvider
) {
    companion object {

        const val PERIODIC_NOTIFICATION_INTENT_KEY = "periodic_notification_extra"
        const val NOTIFICATION_CHANNEL_ID = "app_reminder_notification"
        const val PERIODIC_NOTIFICATION_UNIQUE_WORK_NAME = "PeriodicNotificationUniqueWork"
        const val PERIODIC_NOTIFICATION_ID = 19

        private var currentInstance: PeriodicNotificationConfig? = null

        fun init(
            app: Application,
            titleRes: Int,
            textRes: Int,
            number: Int,
            notificationProvider: NotificationProvider = DefaultNotificationProvider()
        ) {
            // Calling init again replaces the instance and also registers another
            // AppLifecycleCallbacks below.
            currentInstance = PeriodicNotificationConfig(titleRes, textRes, number, notificationProvider)

            RemoteConfigHelper.addOverrides(RemoteConfigDefaults.defaults())
            AppStartup.post {
                registerEnabledListener(
                    app
                )
            }

            app.registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        }

        private fun registerEnabledListener(app: Application) {
            RemoteConfigHelper.whenFetched { enabled ->
                onEnabledChanged(app, enabled)
            }
        }


        private fun onEnabledChanged(
            app: Application,
            enabled: Boolean
        ) {
            // schedule decides from its own remote config lookup of periodic_notif_enabled,
            // whatever value is passed in here.
            PeriodicNotificationScheduler.schedule(app)
        }

        fun enable() {
            enabled = true
        }

        private var enabled: Boolean = false

        fun getInstance(): PeriodicNotificationConfig? = currentInstance
        fun isEnabled(): Boolean = enabled

        fun handleIntent(intent: Intent?) {
            if (intent == null)
                return
            // Only intents with the extra set to true log the periodic_notification_click event,
            // with no parameters; a null intent is ignored.
            if (intent.getBooleanExtra(PERIODIC_NOTIFICATION_INTENT_KEY, false)) {
                val event = "periodic_notification" + "_click"
                Firebase.analytics.logEvent(event, null)
            }
        }
    }
}
