/*
 * Turns remote config values into a WorkManager schedule. When periodic_notif_enabled is true, it
 * resolves the period and the notification texts, stores the texts and enqueues the unique
 * periodic work; otherwise it cancels that work. Blank remote texts fall back to the string
 * resources given to PeriodicNotificationConfig.init.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import reminder.NotificationTexts
import textutils.StringUtils
import app.ads.RemoteConfigHelper
import java.util.concurrent.TimeUnit

object PeriodicNotificationScheduler {

    fun schedule(context: Context) {
        if (RemoteConfigHelper.getBoolean2(context, "periodic_notif_enabled")) {
            val days = RemoteConfigHelper.getLong2(context, "periodic_notif_days")
            // Zero or negative values become one day, while 3 stays 3.
            val safeDays = if (days > 0L) days else 1L
            var title = StringUtils.normalize(RemoteConfigHelper.getString3(context, "periodic_notif_title"))
            if (title.isNullOrBlank()) {
                title = context.getString(PeriodicNotificationConfig.getInstance()?.titleRes ?: 0)
            }
            var text = StringUtils.normalize(RemoteConfigHelper.getString3(context, "periodic_notif_text"))
            if (text.isNullOrBlank()) {
                text = context.getString(PeriodicNotificationConfig.getInstance()?.textRes ?: 0)
            }
            NotificationTexts.update(context, title, text)

            // Repeats every safeDays days with a 15-minute flex, so each run falls in the last 15
            // minutes of its period.
            val workRequest = PeriodicWorkRequest.Builder(
                PeriodicNotificationWorker::class.java,
                safeDays,
                TimeUnit.DAYS,
                15L,
                TimeUnit.MINUTES
            )
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                PeriodicNotificationConfig.PERIODIC_NOTIFICATION_UNIQUE_WORK_NAME,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
            Log.d("QW_PeriodicNotification", "PeriodicNotification is enabled with days: $safeDays")
        }
        else {
            Log.d("QW_PeriodicNotification", "PeriodicNotification is disabled")

            // Any exception from WorkManager here is swallowed, so the disabled path never throws.
            try {
                WorkManager.getInstance(context)
                    .cancelUniqueWork(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_UNIQUE_WORK_NAME)
            } catch (exception: Exception) {
                // ignored
            }

        }
    }
}
