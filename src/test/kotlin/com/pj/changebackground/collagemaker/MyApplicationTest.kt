/*
 * Tests what the application does when the entitlement changes and how it counts ad revenue. The
 * test calls the callback the app registered with SubscriptionModule through reflection. It then
 * checks the ready flag, the periodic reminder config, the notifications posted and the
 * static-notification preference. Reminder work is run directly through `Workers.run` rather than
 * waiting for a schedule.
 */
package com.pj.changebackground.collagemaker

import android.app.NotificationManager
import android.content.Context
import app.ads.AppUtils
import app.subscription.EntitlementCallback
import app.subscription.SubscriptionModule
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import org.greenrobot.periodicnotification.PeriodicNotificationWorker
import org.greenrobot.staticnotification.StaticNotifPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun
import testsupport.Workers

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The callback MyApplication registered for its access level, as Adapty's profile update calls it. */
    private fun entitlementChanged(active: Boolean) {
        // The callbacks map is private, so it is read by reflection, keyed by the app's
        // `sub_callback_key` string; `getValue` throws when no callback was registered under that
        // key.
        @Suppress("UNCHECKED_CAST")
        val callbacks = SubscriptionModule::class.java.getDeclaredField("entitlementCallbacks")
            .apply { isAccessible = true }.get(SubscriptionModule.instance) as Map<String, EntitlementCallback>
        callbacks.getValue(app.getString(R.string.sub_callback_key)).onEntitlementChanged(active)
        AppRun.idle()
    }

    @Test
    fun anEntitledUserIsMarkedReadyAndGetsNeitherReminderNorEasyAccessNotification() {
        // Notifications are enabled first so that the posting checks below can succeed at all.
        shadowOf(manager).setNotificationsEnabled(true)
        AppRun.startProviders()
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        AppRun.awaitStartedActivity()
        // The splash run is expected to post a notification with id 20.
        assertNotNull(shadowOf(manager).getNotification(20))

        entitlementChanged(false)
        assertFalse(AppUtils.isReady())
        assertFalse(PeriodicNotificationConfig.isEnabled())
        Workers.run(app, PeriodicNotificationWorker::class.java)
        // While not entitled, running the worker posts the periodic notification.
        assertNotNull(shadowOf(manager).getNotification(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_ID))
        // Cancelling everything here lets the null checks after the entitlement change tell
        // "removed" apart from "still left over".
        manager.cancelAll()

        entitlementChanged(true)
        assertTrue(AppUtils.isReady())
        assertTrue(PeriodicNotificationConfig.isEnabled())
        assertNull(shadowOf(manager).getNotification(20))
        assertFalse(StaticNotifPrefs.isNotificationOn(app))
        Workers.run(app, PeriodicNotificationWorker::class.java)
        // Once entitled, the same worker run posts no periodic notification.
        assertNull(shadowOf(manager).getNotification(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_ID))
    }

    @Test
    fun adRevenueIsCountedForTheAdjustTiers() {
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        // Five reports of 2.0 must add up to 5 impressions and 10.0 revenue, so each call adds one
        // impression and its full amount.
        repeat(5) { MyApplication.reportRevenue(2.0) }
        val prefs = app.getSharedPreferences("qw_cmn_revenue", Context.MODE_PRIVATE)
        assertEquals(5, prefs.getInt("ad_impressions", 0))
        assertEquals(10f, prefs.getFloat("ad_revenue", 0f), 0.001f)
    }
}
