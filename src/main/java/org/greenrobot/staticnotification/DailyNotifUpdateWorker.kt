/*
 * Daily WorkManager job that re-reads whether access and the preference both allow the
 * notification, re-posts or cancels it to match, and reports success.
 */
package org.greenrobot.staticnotification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DailyNotifUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val enable = StaticNotificationModule.isActive(appContext)
        StaticNotificationModule.setEnabled(appContext, enable)
        return Result.success()
    }
}
