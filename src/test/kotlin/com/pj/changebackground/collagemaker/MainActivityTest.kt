/*
 * Tests the home activity under Robolectric. Before each test it starts the providers and opens
 * MainActivity. The tests cover the drawer items and what each one opens, the exit sheet shown on
 * back, the setting that turns the exit sheet off, and the ad revenue that shown ads record in
 * shared preferences. Remote config values are overridden inside single tests through
 * `RemoteConfigValues.set`.
 */
package com.pj.changebackground.collagemaker

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.ComponentDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import app.ads.AdLoader
import com.pj.changebackground.collagemaker.fragment.ExitDialogFragment
import org.greenrobot.rate.RateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Re-created for each test by `openHome`, so no state carries over between tests.
     */
    private lateinit var main: MainActivity

    @Before
    fun openHome() {
        AppRun.startProviders()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
    }

    /**
     * Each call opens the drawer again, clicks the item and waits 1000 ms of looper time for
     * delayed work. It returns the consumed started intent, or null when the click started
     * nothing.
     */
    private fun fromDrawer(id: Int): Intent? {
        main.openDrawer()
        AppRun.idle()
        main.findViewById<View>(id).performClick()
        AppRun.idle(1000)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theDrawerOpensTheModulesTheRateDialogShareAndSettings() {
        // Set to 0 for this whole test; with it, each drawer item below is expected to start the
        // named module activity.
        RemoteConfigValues.set("paywall_display_inters_count" to 0)
        mapOf(
            R.id.leftMenuChangeBG to "BackgroundRemoverActivity", R.id.leftMenuTattooEditor to "BodyEditorActivity",
            R.id.leftMenuGalnoRio to "ObjectRemoverActivity", R.id.leftMenuCollageMaker to "CollageMakerActivity",
            R.id.leftMenuBodyResizer to "BodyResizerActivity", R.id.leftMenuVideoMaker to "VideoMakerActivity",
            R.id.leftMenuBGBlur to "BackgroundBlurActivity", R.id.leftMenuPhotoSketch to "PhotoSketchActivity"
        ).forEach { (item, activity) ->
            val started = fromDrawer(item)?.component?.className
            // The message shows the expected and the actual class names. The `!!` turns "no
            // activity started" into an exception instead of a failed assertion.
            assertTrue("$activity <- $started", started!!.endsWith(activity))
        }

        fromDrawer(R.id.leftMenuRate)
        // The rate item starts no activity; it shows a RateDialogFragment under the tag
        // `rate_dialog`, which is dismissed so the next item starts with no dialog up.
        assertTrue(main.supportFragmentManager.findFragmentByTag("rate_dialog") is RateDialogFragment)
        (main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment).dismiss()

        val share = fromDrawer(R.id.leftMenuShare)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real send intent in EXTRA_INTENT; this typed `getParcelableExtra`
        // overload exists only from API 33.
        val send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with the store details query for this app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))

        fromDrawer(R.id.leftMenuSettings)
        assertEquals(R.id.settingsFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // Settings navigates inside the nav host rather than starting an activity, and it leaves
        // the drawer closed.
        assertFalse(main.findViewById<DrawerLayout>(R.id.drawerLayout).isOpen)
    }

    /**
     * Null when no exit sheet has been added under the tag `exit_dialog`.
     */
    private fun exitSheet() = main.supportFragmentManager.findFragmentByTag("exit_dialog") as ExitDialogFragment?

    @Test
    fun backOnHomeOpensTheExitSheetWhereStayClosesAndLeaveFinishes() {
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        val sheet = exitSheet()!!
        // The sheet must contain the container for its native ad.
        assertNotNull(sheet.requireView().findViewById<View>(R.id.nativeExitContainer))
        (sheet.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        // After back on the sheet, the fragment may be gone or merely no longer added; either
        // counts as closed, and the activity keeps running.
        assertTrue(exitSheet() == null || !exitSheet()!!.isAdded)
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        exitSheet()!!.requireView().findViewById<View>(R.id.btnLeave).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun withTheExitDialogOffBackFinishesAtOnce() {
        // With the exit dialog turned off, a single back finishes at once, with no idling and no
        // sheet.
        RemoteConfigValues.set("exit_dialog_enabled" to false)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun shownAdsReportTheRevenueSetForThemAndTheRewardedAdLoadsAgain() {
        // The expected amounts below follow from this value: each shown ad adds 0.25 to the stored
        // revenue. Clearing the property in `finally` keeps it from leaking into other tests.
        System.setProperty("ads.revenue", "0.25")
        try {
            val revenue = { app.getSharedPreferences("qw_cmn_revenue", Context.MODE_PRIVATE).getFloat("ad_revenue", 0f) }
            // Reads the private field by name, so renaming `rewardedCallback` breaks this test at
            // runtime.
            val provider = MainActivity::class.java.getDeclaredField("rewardedCallback")
                .apply { isAccessible = true }.get(main) as AdLoader
            assertFalse(provider.isLoaded)
            val before = revenue()
            main.logEventAndShowInterstitial("Photo_Sketch") {}
            AppRun.idle()
            // One interstitial: before + 0.25. Showing it also leaves the rewarded provider
            // loaded.
            assertEquals(before + 0.25f, revenue(), 0.001f) // the main interstitial
            assertTrue(provider.isLoaded)
            var rewarded = false
            provider.load("unlock") { rewarded = true }
            AppRun.idle()
            assertTrue(rewarded)
            // The rewarded ad adds a second 0.25, giving before + 0.5, and the provider reports
            // loaded again afterwards.
            assertEquals(before + 0.5f, revenue(), 0.001f)
            assertTrue(provider.isLoaded)
        } finally {
            System.clearProperty("ads.revenue")
        }
    }
}
