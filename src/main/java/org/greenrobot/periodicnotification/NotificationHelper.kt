/*
 * Builds and posts the periodic notification. It makes sure the channel exists, wraps the app's
 * launch intent with a marker extra into a PendingIntent, and lets the configured
 * NotificationProvider create the builder. The marker extra is what
 * PeriodicNotificationConfig.handleIntent later looks for to log a click. It relies on
 * PeriodicNotificationConfig.init having run.
 */
package org.greenrobot.periodicnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import reminder.R
import app.ads.AppUtils

object NotificationHelper {
    private fun createNotificationChannel2(context: Context) {
        // Channels exist only from API 26; creating one again with an existing id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.mn_pn_channel_name)
            val description = context.getString(R.string.mn_pn_channel_description)

            val channel = NotificationChannel(
                PeriodicNotificationConfig.NOTIFICATION_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = description

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {
        val packageName = context.packageName
        return context.packageManager.getLaunchIntentForPackage(packageName)
    }

    fun showPeriodicNotification(context: Context) {
        createNotificationChannel2(context)

        val instance = PeriodicNotificationConfig.getInstance()
        val number = instance?.number ?: 0

        val notificationIntent = getLaunchIntent(context)?.apply {
            // Tapping starts the launcher activity in a fresh task, clearing any activities
            // already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AppUtils.addLauncherExtra(this)
            putExtra(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_INTENT_KEY, true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The !! throws if init has not run, although the read above tolerates a null instance.
        val config = PeriodicNotificationConfig.getInstance()!!
        val builder = config.notificationProvider.createBuilder(context, PeriodicNotificationConfig.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(number)
            .setPriority(1)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // A fixed id means each new notification replaces the previous one instead of stacking.
        NotificationManagerCompat.from(context).notify(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_ID, builder.build())
    }
}
