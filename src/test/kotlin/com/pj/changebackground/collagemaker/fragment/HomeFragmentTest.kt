/*
 * Exercises MainActivity's home screen: each tile opens its module, the menu icon opens the
 * drawer, and the premium icon opens the paywall and shows only while remote config enables it and
 * the user is not entitled. @Before starts the providers, sets up MainActivity and idles the
 * looper. The click helper then clicks a view, idles a second and takes the next activity the
 * application recorded as started, so each click is checked against one started intent.
 */
package com.pj.changebackground.collagemaker.fragment

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.subscription.EntitlementStore
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import com.pj.changebackground.collagemaker.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AppRun
import testsupport.RemoteConfigValues

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept as the controller rather than the activity so a test can drive pause and resume; main
     * reads the activity from it on each use.
     */
    private lateinit var home: ActivityController<MainActivity>
    private val main get() = home.get()

    @Before
    fun openHome() {
        AppRun.startProviders()
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppRun.idle()
    }

    private fun clickAndGetStarted(id: Int): String? = click(id)?.component?.className

    private fun click(id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        // A second of idle time lets delayed work after the click, such as an interstitial, finish
        // before the started activity is read; nextStartedActivity is null if nothing started.
        AppRun.idle(1000)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachTileOpensItsModuleAfterTheInterstitial() {
        // The rate check comes later and the paywall does not follow the first interstitial here.
        RemoteConfigValues.set("rate_initial_delay" to 100, "paywall_display_inters_count" to 0)
        // Classes are matched by suffix, so an entry can be a full name or just the class name, as
        // with ObjectRemoverActivity.
        mapOf(
            R.id.changeBG to "org.greenrobot.background_remover2.BackgroundRemoverActivity",
            R.id.tattooEditor to "org.greenrobot.body_editor.BodyEditorActivity",
            R.id.galnoRio to "ObjectRemoverActivity",
            R.id.collageMaker to "CollageMakerActivity",
            R.id.bodyResizer to "org.greenrobot.bodyresizer.BodyResizerActivity",
            R.id.videoMaker to "org.greenrobot.videomaker.VideoMakerActivity",
            R.id.backgroundBlur to "org.greenrobot.backgroundblur.BackgroundBlurActivity",
            R.id.photoSketch to "PhotoSketchActivity"
        ).forEach { (tile, activity) ->
            val started = clickAndGetStarted(tile)
            // The message pairs expected and actual; started!! throws if a tile started nothing.
            assertTrue("$activity <- $started", started!!.endsWith(activity))
        }
    }

    @Test
    fun theMenuIconOpensTheDrawer() {
        // Nothing is drawn here, so the drawer's slide never settles: the slide starting is what shows.
        var opening = false
        main.findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // Latches true the first time the drawer reports STATE_SETTLING; later states
                // cannot reset it.
                opening = opening || newState == DrawerLayout.STATE_SETTLING
            }
        })
        main.findViewById<View>(R.id.ivMenu).performClick()
        assertTrue(opening)
    }

    @Test
    fun thePremiumIconOpensThePaywall() {
        val started = click(R.id.ivMainSubscription)!!
        assertEquals(SubscriptionActivity::class.java.name, started.component?.className)
        assertEquals("premium_icon", started.getStringExtra("subs_tag"))
    }

    @Test
    fun thePremiumIconShowsOnlyWhileEnabledAndNotEntitled() {
        val icon = main.findViewById<View>(R.id.ivMainSubscription)
        assertEquals(View.VISIBLE, icon.visibility)

        RemoteConfigValues.set("premium_icon_enabled" to false)
        // Pausing and resuming lets the activity take up the changed config; the icon is the same
        // view object, so its visibility is read again.
        home.pause().resume()
        assertEquals(View.GONE, icon.visibility)

        RemoteConfigValues.set("premium_icon_enabled" to true)
        // Config enabled but the user now entitled: the icon must still be gone, so both
        // conditions are needed for it to show.
        EntitlementStore.getInstance(app).setActive(app.getString(R.string.sub_callback_key), true)
        home.pause().resume()
        assertEquals(View.GONE, icon.visibility)
    }
}
