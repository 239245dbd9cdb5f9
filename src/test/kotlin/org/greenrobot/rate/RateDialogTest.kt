/*
 * Drives the rate dialog from MainActivity and records every RateListener callback as a (shown,
 * cancelled, rate) triple. maybeShowRateDialog is checked over ten calls for its delay and period.
 * The forced path, showRateDialog(true), is used to test the star, button and store-redirect flow.
 * Each step taps a view and then idles, so dialog state and the results list are read only after
 * the main looper settles.
 */
package org.greenrobot.rate

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun
import va.RateStrings

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    /**
     * Filled in call order; tests read the last entry or count matching ones.
     */
    private val results = mutableListOf<Triple<Boolean, Boolean, Int>>()
    private val listener = RateListener { shown, cancelled, rate -> results.add(Triple(shown, cancelled, rate)) }

    @Before
    fun openHome() {
        AppRun.startProviders()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
    }

    /**
     * Looks up the dialog by its tag; null means it is not showing.
     */
    private fun dialog() = main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment?

    private fun forcedShow(): View {
        RateDialogLauncher.showDialog(main, listener).showRateDialog(true)
        AppRun.idle()
        return dialog()!!.requireView()
    }

    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        AppRun.idle()
    }

    @Test
    fun theHomeCheckShowsOnTheDelayThenEveryPeriod() {
        // Shows on call 4, then 6 calls later on call 10, so the expected list is 4 and 10.
        val shownAt = (1..10).filter { call ->
            RateDialogLauncher.showDialog(main, listener).maybeShowRateDialog("rate_home_menu", 6, 4)
            AppRun.idle()
            val shown = dialog() != null
            dialog()?.dismiss()
            AppRun.idle()
            shown
        }
        assertEquals(listOf(4, 10), shownAt)
        // The 8 calls that did not show each report (false, false, 0).
        assertEquals(8, results.count { it == Triple(false, false, 0) })
    }

    @Test
    fun aRatingAtTheThresholdGoesToTheStoreAndStopsLaterChecks() {
        val view = forcedShow()
        // Four stars is the threshold: the header and the button switch to the rate-now texts.
        view.tap(R.id.ivStar4)
        assertEquals(app.getString(RateStrings.mn_rate_mobcraze_4_star_header), view.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(app.getString(RateStrings.mn_rate_mobcraze_rate_now), view.findViewById<TextView>(R.id.btnRate).text.toString())
        view.tap(R.id.btnRate)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutStoreRedirect).visibility)
        view.tap(R.id.btnGoToStore)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("details?id=" + app.packageName))
        // The chosen rating is stored, and later non-forced checks read it.
        assertEquals(4, RatePreferences.getPreviousRate(app))

        dialog()!!.dismiss()
        // With false and a stored rating of 4, nothing opens and the listener gets (false, false,
        // 0).
        RateDialogLauncher.showDialog(main, listener).showRateDialog(false)
        AppRun.idle()
        assertNull(dialog())
        assertEquals(Triple(false, false, 0), results.last())
        forcedShow()
    }

    @Test
    fun aLowRatingThanksAndClosesAndLaterOrCloseReportCancelled() {
        var view = forcedShow()
        // Three stars is below the threshold: the button reads thanks, and tapping it closes the
        // dialog with (true, false, 3).
        view.tap(R.id.ivStar3)
        assertEquals(app.getString(RateStrings.mn_rate_mobcraze_thanks), view.findViewById<TextView>(R.id.btnRate).text.toString())
        view.tap(R.id.btnRate)
        assertNull(dialog())
        assertEquals(Triple(true, false, 3), results.last())

        view = forcedShow()
        // Later and close both report cancelled, with rate 0.
        view.tap(R.id.btnLater)
        assertEquals(Triple(true, true, 0), results.last())
        view = forcedShow()
        view.tap(R.id.btnClose)
        assertEquals(Triple(true, true, 0), results.last())
        assertNull(dialog())
    }
}
