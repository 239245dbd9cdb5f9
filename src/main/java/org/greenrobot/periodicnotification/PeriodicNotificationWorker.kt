/*
 * Runs as the periodic WorkManager job, posting the notification only while isEnabled() is false
 * and always reporting success.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class PeriodicNotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if (!PeriodicNotificationConfig.isEnabled()) {
            NotificationHelper.showPeriodicNotification(appContext)
        }

        return Result.success()
    }
}
