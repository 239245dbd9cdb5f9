/*
 * Walks OnboardingActivity's three-page story end to end on the real animation clock. The first
 * segment fills and advances the story, a long press pauses progress, a tap skips ahead, and the
 * last page's button starts the pre-main paywall. The test then checks that finishing onboarding
 * was persisted, so a new splash goes straight to the paywall. The touch helper builds raw
 * MotionEvents so the press length is set by the looper's idle time between DOWN and UP.
 */
package com.pj.changebackground.collagemaker.onboarding

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingPrefs
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pj.changebackground.collagemaker.FirstActivity
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import com.pj.changebackground.collagemaker.SubscriptionActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppRun
import testsupport.RemoteConfigValues

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sends one touch at (10, 10) with the event time set to now; the caller passes the DOWN time
     * so that a DOWN and its UP share one gesture.
     */
    private fun touch(view: View, action: Int, downTime: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10f, 10f, 0))

    @Test
    fun threeStoryPagesLeadToThePreMainPaywallAndMarkOnboardingSeen() {
        AppRun.startProviders()
        // Animation frames wait for the clock, so the story bar takes its real 5 s per segment.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        RemoteConfigValues.set("paywall_pre_main_enabled" to true, "paywall_display_inters_count" to 0)
        val pager = activity.findViewById<ViewPager2>(R.id.onboardingViewPager)
        val segment1 = activity.findViewById<LinearProgressIndicator>(R.id.segment1)
        // 250 ms lets the first page's fragment attach and inflate before its views are read.
        AppRun.idle(250)
        // ViewPager2 tags each page's fragment "f<position>".
        val page = { position: Int -> activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView() }
        assertEquals(activity.getString(R.string.title_custom_backgrounds), page(0).findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals(View.VISIBLE, page(0).findViewById<View>(R.id.lottieView).visibility)

        // The first segment fills in 5 s, then the story moves on; the second page shows its images.
        AppRun.idle(2250)
        // After 250 + 2250 = 2500 ms the segment, which ends at 5000, should be near 2500; the
        // wide 1500..3000 band allows for frame timing.
        assertTrue(segment1.progress in 1500..3000)
        AppRun.idle(3500)
        // At 6000 ms, past the 5 s segment, the pager is on page 1 and segment 1 stays full at
        // 5000.
        assertEquals(1, pager.currentItem)
        assertEquals(5000, segment1.progress)
        assertEquals(activity.getString(R.string.title_precise_cutouts), page(1).findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals(View.VISIBLE, page(1).findViewById<View>(R.id.imagesView).visibility)

        // A long press pauses the segment until the finger lifts; lifting does not advance.
        val touchArea = activity.findViewById<View>(R.id.touchArea)
        val segment2 = activity.findViewById<LinearProgressIndicator>(R.id.segment2)
        // The same DOWN time is given to the UP below, so both events form one press lasting the
        // two idle seconds in between.
        val down = SystemClock.uptimeMillis()
        touch(touchArea, MotionEvent.ACTION_DOWN, down)
        AppRun.idle(1000)
        val paused = segment2.progress
        AppRun.idle(1000)
        // Progress unchanged over a further second shows the hold paused the segment.
        assertEquals(paused, segment2.progress)
        touch(touchArea, MotionEvent.ACTION_UP, down)
        // Releasing after a long hold resumes rather than advances, so the page is still 1.
        assertEquals(1, pager.currentItem)

        // A tap goes to the last page, whose button starts the app.
        val tap = SystemClock.uptimeMillis()
        touch(touchArea, MotionEvent.ACTION_DOWN, tap)
        // DOWN and UP at the same instant count as a tap, which moves on one page.
        touch(touchArea, MotionEvent.ACTION_UP, tap)
        AppRun.idle(1000)
        assertEquals(2, pager.currentItem)
        val next = activity.findViewById<TextView>(R.id.nextButton)
        assertEquals(activity.getString(R.string.text_get_started), next.text.toString())
        assertTrue(next.isEnabled)
        next.performClick()
        // Waits up to 5000 ms for the activity the button starts.
        val started = AppRun.awaitStartedActivity(5000)!!
        assertEquals(SubscriptionActivity::class.java.name, started.component?.className)
        assertEquals("pre_main", started.getStringExtra("subs_tag"))
        assertEquals(MainActivity::class.java.name, started.getStringExtra("next_activity"))
        // The onboarding finishes itself as it hands over to the paywall.
        assertTrue(activity.isFinishing)

        // False here shows completion was stored in prefs, not only held by the activity.
        assertFalse(OnboardingPrefs.shouldShowOnboarding(app))
        val splash = Robolectric.buildActivity(FirstActivity::class.java).create().get()
        // A new splash skips onboarding and, with the paywall still enabled, picks the paywall,
        // the same route StartTest checks after markSeen.
        assertEquals(SubscriptionActivity::class.java.name, splash.getNextIntent().component?.className)
    }
}
