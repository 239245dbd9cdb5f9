/*
 * Checks the daily reminder: setUp starts the providers, launches FirstActivity and waits for the
 * activity it starts, after which the reminder's unique periodic work is expected to be enqueued.
 * The first test reads that work's latest state, then turns it off through remote config and
 * schedules again. The second test runs PeriodicNotificationWorker and inspects the notification
 * it posts and the intent behind it.
 */
package org.greenrobot.periodicnotification

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pj.changebackground.collagemaker.FirstActivity
import com.pj.changebackground.collagemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun
import testsupport.RemoteConfigValues
import testsupport.Workers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PeriodicNotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startAfterTheFetch() {
        AppRun.startProviders()
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        AppRun.awaitStartedActivity()
    }

    /**
     * Takes the newest WorkInfo for the unique name. last() throws if no work is registered.
     */
    private fun reminderWork(): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_UNIQUE_WORK_NAME).get().last()

    @Test
    fun initSchedulesTheDailyReminderAndADisabledConfigCancelsIt() {
        val work = reminderWork()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // One day, which is 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)

        RemoteConfigValues.set("periodic_notif_enabled" to false)
        // Scheduling again reads the disabled flag and cancels the existing work.
        PeriodicNotificationScheduler.schedule(app)
        AppRun.idle()
        assertEquals(WorkInfo.State.CANCELLED, reminderWork().state)
    }

    @Test
    fun theWorkerPostsTheReminderThatOpensTheSplashWithItsExtra() {
        Workers.run(app, PeriodicNotificationWorker::class.java)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val reminder = shadowOf(manager).getNotification(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_ID)
        assertEquals(PeriodicNotificationConfig.NOTIFICATION_CHANNEL_ID, reminder.channelId)
        // "android.title" and "android.text" are the platform's notification title and text
        // extras.
        assertEquals(app.getString(R.string.periodic_notification_title), reminder.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.periodic_notification_message), reminder.extras.getCharSequence("android.text").toString())
        // The shadow keeps the intent the content PendingIntent was built from.
        val open = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(FirstActivity::class.java.name, open.component?.className)
        assertTrue(open.getBooleanExtra(PeriodicNotificationConfig.PERIODIC_NOTIFICATION_INTENT_KEY, false))
        // The splash it opens reads the extra (the click event goes to Firebase Analytics).
        Robolectric.buildActivity(FirstActivity::class.java, open).setup()
    }
}
