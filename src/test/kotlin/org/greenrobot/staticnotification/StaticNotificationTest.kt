/*
 * Tests the settings switch for the ongoing notification with id 20, together with
 * DailyNotifUpdateWorker. access sets the manager's enabled flag and the POST_NOTIFICATIONS grant
 * together. Switching on without access must first request that permission, and the notification
 * must appear only after the result is delivered. With access, the switch toggles both the
 * notification and the stored preference. The worker posts the notification only while that
 * preference is on, even when no activity exists.
 */
package org.greenrobot.staticnotification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import com.pj.changebackground.collagemaker.FirstActivity
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class StaticNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Reads the posted notification with id 20 from the shadow manager; null means none is
     * showing.
     */
    private fun notification(): Notification? = shadowOf(manager).getNotification(20)

    private fun openSettings(): MainActivity {
        AppRun.startProviders()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles with a longer bound than the other calls before navigating to the settings screen.
        AppRun.idle(3000)
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_global_fragmentSettings)
        AppRun.idle()
        return main
    }

    /**
     * Keeps the two access checks in step, so the code sees the same answer from the manager and
     * from the permission.
     */
    private fun access(granted: Boolean) {
        shadowOf(manager).setNotificationsEnabled(granted)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun switchingOnWithoutAccessAsksFirstThenShowsTheOngoingNotification() {
        access(false)
        val main = openSettings()
        val switch = main.findViewById<SwitchCompat>(R.id.staticNotifSC)
        assertFalse(switch.isChecked)

        switch.performClick()
        AppRun.idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Asking for the permission alone posts nothing.
        assertNull(notification())

        access(true)
        // The grant result is passed into MainActivity by hand, with the request's own code and
        // permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppRun.idle()
        assertTrue(notification()!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertTrue(StaticNotifPrefs.isNotificationOn(app))
    }

    @Test
    fun withAccessTheSwitchTurnsItOffAndOnAndTheDailyWorkerKeepsTheState() {
        access(true)
        val main = openSettings()
        val switch = main.findViewById<SwitchCompat>(R.id.staticNotifSC)
        // With access, settings opens with the switch on and the notification already posted.
        assertTrue(switch.isChecked)
        assertEquals(app.getString(R.string.static_notification_message), notification()!!.extras.getCharSequence("android.text").toString())

        switch.performClick()
        AppRun.idle()
        assertNull(notification())
        assertFalse(StaticNotifPrefs.isNotificationOn(app))
        // While the preference is off, the worker leaves the notification absent.
        Workers.run(app, DailyNotifUpdateWorker::class.java)
        assertNull(notification())

        switch.performClick()
        AppRun.idle()
        // With access already granted, switching on requests no permission.
        assertNull(shadowOf(main).lastRequestedPermission)
        assertTrue(StaticNotifPrefs.isNotificationOn(app))
        // Every notification is cleared, so the one checked next must come from the worker.
        manager.cancelAll()
        Workers.run(app, DailyNotifUpdateWorker::class.java)
        assertEquals(app.getString(R.string.static_notification_title), notification()!!.extras.getCharSequence("android.title").toString())
        // Tapping the notification opens FirstActivity with the static_notification_extra flag
        // set.
        val open = shadowOf(notification()!!.contentIntent).savedIntent
        assertTrue(open.getBooleanExtra("static_notification_extra", false))
        assertEquals(FirstActivity::class.java.name, open.component?.className)
    }

    @Test
    fun theDailyWorkerAlsoRunsInAProcessWithNoActivity() {
        access(true)
        StaticNotifPrefs.saveNotificationOn(app, true)
        Workers.run(app, DailyNotifUpdateWorker::class.java)
        assertEquals(app.getString(R.string.static_notification_message), notification()!!.extras.getCharSequence("android.text").toString())
    }
}
