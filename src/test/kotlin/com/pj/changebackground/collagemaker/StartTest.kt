/*
 * Checks where the splash screen FirstActivity sends the user on start: onboarding on a first
 * launch, home after onboarding, home directly for an entitled user, and the pre-main paywall
 * after onboarding when remote config enables it. Two tests run the splash's real flow and wait
 * for the activity it starts. The other two only create the splash, change remote config or
 * entitlement, and then call getNextIntent() directly.
 */
package com.pj.changebackground.collagemaker

import android.view.View
import app.onboarding.OnboardingPrefs
import app.subscription.EntitlementStore
import com.pj.changebackground.collagemaker.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppRun
import testsupport.RemoteConfigValues

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProviders() = AppRun.startProviders()

    @Test
    fun firstLaunchLeavesTheSplashForOnboarding() {
        // setup() takes the splash through create, start and resume, so its own flow chooses and
        // starts the next screen, which awaitStartedActivity returns.
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        assertEquals(OnboardingActivity::class.java.name, AppRun.awaitStartedActivity()?.component?.className)
    }

    @Test
    fun afterOnboardingTheSplashOpensHomeWithEightTiles() {
        OnboardingPrefs.markSeen(app)
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        val next = AppRun.awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The tiles must be shown, not just inflated, once MainActivity is launched from the
        // splash's intent.
        val main = AppRun.launch(next)
        listOf(R.id.changeBG, R.id.tattooEditor, R.id.galnoRio, R.id.collageMaker, R.id.bodyResizer,
            R.id.videoMaker, R.id.backgroundBlur, R.id.photoSketch)
            .forEach { assertTrue(main.findViewById<View>(it).isShown) }
    }

    @Test
    fun anEntitledUserSkipsOnboardingAndPaywall() {
        // create() alone builds the splash without running its start flow, so the config and
        // entitlement set afterwards are in place when getNextIntent() is called.
        val splash = Robolectric.buildActivity(FirstActivity::class.java).create().get()
        RemoteConfigValues.set("paywall_pre_main_enabled" to true)
        // Onboarding is unseen and the paywall enabled here, yet MainActivity is expected, so
        // entitlement under the sub_callback_key key outranks both.
        EntitlementStore.getInstance(app).setActive(app.getString(R.string.sub_callback_key), true)
        assertEquals(MainActivity::class.java.name, splash.getNextIntent().component?.className)
    }

    @Test
    fun theEnabledPaywallComesAfterOnboardingAndLeadsToMain() {
        OnboardingPrefs.markSeen(app)
        val splash = Robolectric.buildActivity(FirstActivity::class.java).create().get()
        RemoteConfigValues.set("paywall_pre_main_enabled" to true)
        val intent = splash.getNextIntent()
        assertEquals(SubscriptionActivity::class.java.name, intent.component?.className)
        // The paywall gets its tag, layout 1 and the activity to open after it as extras; the 0 is
        // only the fallback if layout_type were missing.
        assertEquals("pre_main", intent.getStringExtra("subs_tag"))
        assertEquals(1, intent.getIntExtra("layout_type", 0))
        assertEquals(MainActivity::class.java.name, intent.getStringExtra("next_activity"))
    }
}
