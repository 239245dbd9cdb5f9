/*
 * Holds the one configured set of notification resources and coordinates switching the static
 * notification on and off. init stores the instance, adds remote config defaults and, once
 * notification access is ready and remote config has fetched, applies the current state and
 * schedules the daily worker. State changes go through setEnabled, which saves the preference,
 * notifies listeners and posts or cancels the notification. bindSwitch keeps a SwitchCompat in
 * step through the listener list, and setEnabledChecked turns user toggles into changes, asking
 * for access before switching on.
 */
package org.greenrobot.staticnotification

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import analytics.AnalyticsTracker
import tracking.AnalyticsHolder
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.CopyOnWriteArrayList
import permissions.NotificationAccess
import snconfig.StaticNotifConfigDefaults
import app.ads.RemoteConfigHelper

class StaticNotificationModule private constructor(
    @StringRes val titleResId: Int,
    @StringRes val messages: List<Int>,
    @DrawableRes val smallIconRes: Int,
    val contentLayoutRes: Int,
    val bigLayoutRes: Int,
) {
    companion object {
        private var instance: StaticNotificationModule? = null
        /**
         * setEnabled iterates this and can run on the WorkManager thread; the copy-on-write list
         * lets bindSwitch add and remove listeners while an iteration is in progress.
         */
        private val listeners = CopyOnWriteArrayList<((Boolean) -> Unit)>()

        fun addListener(listener: (Boolean) -> Unit) {
            listeners.add(listener)
        }

        fun init(
            app: Application,
            @StringRes notificationTitleResId: Int,
            @StringRes notificationMessageResId: Int,
            @DrawableRes notificationSmallIconRes: Int
        ) {
            // The simple setup passes a single message and 0 for both layouts, so
            // NotificationHelper uses the big-text style.
            configure(
                app,
                notificationTitleResId, listOf(notificationMessageResId),
                notificationSmallIconRes, 0, 0
            )
        }

        /**
         * Switches the static notification off.
         */
        fun enable(context: Context) {
            setEnabled(context, enable = false)
        }

        /**
         * StaticNotifPrefs consults this only until a status has been saved.
         */
        fun isEnabledByConfig(context: Context): Boolean {
            return RemoteConfigHelper.getBoolean2(context, "static_notif_on")
        }

        fun findInstance() = instance
        /**
         * NotificationHelper.buildNotification calls this, so configure must have run in the
         * process before any notification is built.
         */
        fun requireInstance(): StaticNotificationModule {
            if (findInstance() == null) {
                Log.e("QW_StaticNotification", "StaticNotificationModule is not configured")
                throw IllegalStateException("StaticNotificationModule is not configured")
            }
            return findInstance()!!
        }

        /**
         * Both the access grant and the saved preference must hold; a saved "on" without access
         * still reads as inactive.
         */
        fun isActive(context: Context): Boolean = NotificationAccess.isGranted(context) && StaticNotifPrefs.isNotificationOn(context)

        private fun configure(
            application: Application,
            @StringRes notificationTitleResId: Int,
            @StringRes notificationMessageResIds: List<Int>,
            @DrawableRes notificationSmallIconRes: Int,
            contentLayoutRes: Int,
            bigLayoutRes: Int
        ) {
            // Stored first so that the callbacks registered below, and any notification they
            // build, find the instance.
            instance = StaticNotificationModule(
                notificationTitleResId, notificationMessageResIds, notificationSmallIconRes,
                contentLayoutRes, bigLayoutRes
            )

            RemoteConfigHelper.addOverrides(StaticNotifConfigDefaults.defaults())

            // Setup waits for NotificationAccess to report ready and then, in setupState, for
            // remote config to fetch, so isActive sees the fetched flag.
            NotificationAccess.onReady { setupState(application) }

            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        }


        private fun setupState(application: Application) {
            RemoteConfigHelper.whenFetched {
                scheduleDailyUpdate(application, isLive = it)
            }
        }
        private fun scheduleDailyUpdate(application: Application, isLive: Boolean) {
            val active = isActive(application)
            setEnabled(application, active)

            // runs once a day, within a 15 minute flex window
            val workRequest =
                PeriodicWorkRequestBuilder<DailyNotifUpdateWorker>(1, TimeUnit.DAYS, 15, TimeUnit.MINUTES)
                    .build()

            // CANCEL_AND_REENQUEUE replaces any earlier schedule under this name, so each setup
            // restarts the one-day period rather than adding a second job.
            WorkManager.getInstance(application).enqueueUniquePeriodicWork(
                "DailyUpdateUniqueWork",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
        }

        private fun enableNotification(context: Context, enabled: Boolean) {
            setEnabled(context, enabled)
        }

        fun handleIntent(intent: Intent?) {
            // Only launches carrying the extra set by NotificationHelper are logged; other
            // launches and a null intent are ignored.
            if (intent?.getBooleanExtra("static_notification_extra", false) == true){
                AnalyticsTracker.of(AnalyticsHolder).logEvent("static_notification_click", null)
            }
        }

        /**
         * Applies a state chosen by the user; switching on asks for access first.
         */
        fun setEnabledChecked(context: Context, enabled: Boolean) {
            // Acts only when the requested state differs from the current one, which also keeps
            // the update posted by bindSwitch, setting isChecked to the current state, from
            // starting another change. Switching on goes through the access request callback;
            // switching off cancels at once.
            if (enabled != isActive(context)) {
                if (enabled)
                    NotificationAccess.request(context) {
                        enableNotification(context, enabled)
                    }
                else
                    setEnabled(context, enabled)
            }
        }

        /**
         * Writes the preference as given without checking access, so callers decide whether the
         * state may be on.
         */
        fun setEnabled(context: Context, enable: Boolean) {
            StaticNotifPrefs.saveNotificationOn(context, enable)
            listeners.forEach { it(enable) }
            if (enable) {
                NotificationHelper.showNotification(context)
            } else {
                NotificationHelper.cancelNotification(context)
            }
        }

        /**
         * It enables proper syncing between the notification and the Switch
         */
        fun bindSwitch(sw: SwitchCompat) {
            val context = sw.context
            sw.isChecked = isActive(context)
            sw.setOnCheckedChangeListener { buttonView, isChecked ->
                val context = buttonView.context
                setEnabledChecked(context, isChecked)
            }
            // We keep reference to the switch externally, so that we do not leak it
            val sWeakRef = WeakReference(sw)
            // The listener stays registered only while the switch is attached to a window. Once the
            // switch is collected, the call does nothing. The posted update reads the state when it
            // runs, so updates that queue up cannot undo a later change.
            val listener: (Boolean) -> Unit = {
                sWeakRef.get()?.let { s -> s.post { s.isChecked = isActive(s.context) } }
            }
            sw.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    addListener(listener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    listeners.remove(listener)
                }
            })
            // When the switch is already attached, the attach callback does not fire for that
            // attachment, so the listener is added here directly.
            if (sw.isAttachedToWindow) addListener(listener)
        }

    }
}
