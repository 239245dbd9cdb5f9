/*
 * Drives the settings screen, reached from MainActivity through the global settings action: the
 * static-notification switch, the hidden ad-consent row, the rate row, the subscription row and
 * back. The subscription row opens the paywall for a free user. For an entitled user it navigates
 * to the subscription-control screen, whose button opens the store's subscription page. Setup
 * idles after creating MainActivity and again after navigating, so the fragment's views exist
 * before findViewById.
 */
package com.pj.changebackground.collagemaker.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.subscription.EntitlementStore
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import com.pj.changebackground.collagemaker.SubscriptionActivity
import org.greenrobot.staticnotification.StaticNotificationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var nav: NavController

    @Before
    fun openSettings() {
        AppRun.startProviders()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        nav.navigate(R.id.action_global_fragmentSettings)
        AppRun.idle()
    }

    private fun click(id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        AppRun.idle(1000)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theRowsDoTheirJobsAndBackReturnsHome() {
        val switch = main.findViewById<SwitchCompat>(R.id.staticNotifSC)
        // The switch must mirror the module's current state, whatever it is, and a click must flip
        // that state, so the test holds for either start value.
        assertEquals(StaticNotificationModule.isActive(app), switch.isChecked)
        val wasOn = switch.isChecked
        switch.performClick()
        AppRun.idle()
        assertEquals(!wasOn, StaticNotificationModule.isActive(app))

        assertEquals(View.GONE, main.findViewById<View>(R.id.adConsentDialogTV).visibility)

        val store = click(R.id.rateTV)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)

        val paywall = click(R.id.tvSubscriptionControl)!!
        assertEquals(SubscriptionActivity::class.java.name, paywall.component?.className)
        assertEquals("settings_subscription_control", paywall.getStringExtra("subs_tag"))

        click(R.id.backIV)
        // backIV pops settings, leaving home as the current destination.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun anEntitledUserManagesTheSubscriptionInTheStore() {
        EntitlementStore.getInstance(app).setActive(app.getString(R.string.sub_callback_key), true)
        // Null means no activity started: an entitled user stays in the app and moves to the
        // subscription-control screen instead.
        assertEquals(null, click(R.id.tvSubscriptionControl))
        assertEquals(R.id.subscriptionControlFragment, nav.currentDestination?.id)

        val manage = click(R.id.btnSubsManagement)!!
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals("https://play.google.com/store/account/subscriptions", manage.dataString)
        // After the store page is opened the graph is back on settings and the activity keeps
        // running.
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
        assertFalse(main.isFinishing)
    }
}
