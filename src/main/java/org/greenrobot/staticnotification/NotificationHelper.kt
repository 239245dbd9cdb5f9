/*
 * Builds, posts and cancels the single ongoing notification that opens the app's launch activity.
 * showNotification builds through buildNotification and posts under id 20, the id
 * cancelNotification also uses, so a new post replaces the old one and a cancel removes it.
 * buildNotification reads its texts, icon and layouts from the configured
 * StaticNotificationModule, makes sure the channel exists, and chooses between custom RemoteViews
 * layouts and a big-text style.
 */
package org.greenrobot.staticnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.AppInfo
import app.ads.AppUtils

object NotificationHelper {

    /**
     * On Android 8.0 and later a notification needs its channel, and this id must match the one
     * given to the builder below; re-creating an existing channel on each build keeps the user's
     * settings for it.
     */
    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.mn_sn_channel_name)
            val descriptionText = context.getString(R.string.mn_sn_channel_description)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("app_easy_access_notification", name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun getLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }

    fun cancelNotification(context: Context) {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(20)
    }

    fun buildNotification(context: Context): Notification {
        val module = StaticNotificationModule.requireInstance()
        // A title id of 0 gives an empty title instead of a resource lookup.
        val title = if (module.titleResId == 0) "" else context.getString(module.titleResId)
        // rotates through the messages, one step per built notification
        val message = if (module.messages.isNotEmpty()) {
            // incrementOpenCount returns the stored count before adding one: with 3 messages and a
            // stored count of 4 it returns 4 and stores 5, and 4 % 3 = 1 picks the second message.
            val count = StaticNotifPrefs.incrementOpenCount(context) % module.messages.size
            context.getString(module.messages[count.toInt()])
        } else ""

        val smallIconRes = module.smallIconRes
        val icon = AppInfo.getAppIcon(context)

        createChannel(context)
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then no flags or extras are set.
        val intent = getLaunchIntent(context)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AppUtils.addLauncherExtra(this)
            // Read back by StaticNotificationModule.handleIntent to log a click when the splash
            // activity is created.
            putExtra("static_notification_extra", true)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a rebuild updates the extras of the
        // existing PendingIntent instead of creating a second one.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, "app_easy_access_notification")
            .setSmallIcon(smallIconRes)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
        // A layout id of 0 means no custom view, so the title and text are shown in big-text style
        // with the app icon; the big layout is used only alongside a content layout.
        if (module.contentLayoutRes != 0) {
            val contentLayout = RemoteViews(context.packageName, module.contentLayoutRes)
            builder.setCustomContentView(contentLayout)
            if (module.bigLayoutRes != 0) {
                val bigLayout = RemoteViews(context.packageName, module.bigLayoutRes)
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomBigContentView(bigLayout)
            }
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            builder.setLargeIcon(icon)
        }
        return builder.build()
    }

    fun showNotification(context: Context) {
        val notification = buildNotification(context)
        NotificationManagerCompat.from(context).notify(20, notification)
    }
}
