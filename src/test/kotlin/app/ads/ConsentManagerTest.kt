/*
 * Tests the consent flow under Robolectric. Each test first writes a consent status into the UMP
 * consent information by reflection. The first test runs the splash activity and records every
 * value of the loading state, checking that the consent form appears once and that the status ends
 * as OBTAINED. The second test opens the settings screen and checks that its consent row is shown,
 * then hidden after the app is marked ready.
 */
package app.ads

import android.view.View
import androidx.navigation.Navigation
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.pj.changebackground.collagemaker.FirstActivity
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AppRun.startProviders()

    /** Puts the UMP stand-in's consent state where a user in a consent region would be. */
    private fun consentStatus(status: Int) {
        val info = UserMessagingPlatform.getConsentInformation(app)
        // The field is written by reflection because ConsentInformation has no setter for the
        // status; the field name `status` has to match the class at runtime.
        info.javaClass.getDeclaredField("status").apply { isAccessible = true }.setInt(info, status)
    }

    @Test
    fun aRequiredConsentShowsTheFormAtTheSplashAndTheSplashGoesOn() {
        consentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        val formShown = mutableListOf<Boolean>()
        // Registering before the splash starts captures every change of the loading state,
        // including the ones made during `setup`.
        ConsentManager.getLoadingState().observeForever { formShown.add(it) }
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        assertNotNull(AppRun.awaitStartedActivity())
        // The sequence must be exactly false, true, false: the form counts as up only between the
        // two false values, and a second showing would add more entries.
        assertEquals(listOf(false, true, false), formShown)
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
    }

    @Test
    fun theSettingsRowShowsWhileConsentMattersButNotForAPremiumUser() {
        consentStatus(ConsentInformation.ConsentStatus.OBTAINED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_global_fragmentSettings)
        AppRun.idle()
        val row = main.findViewById<View>(R.id.adConsentDialogTV)
        assertEquals(View.VISIBLE, row.visibility)

        // The row was VISIBLE with consent OBTAINED; only after `markReady` does
        // `showConsentEntry` set it to GONE, so the test fixes both branches on one row.
        AppUtils.markReady()
        ConsentManager.showConsentEntry(main, row)
        AppRun.idle()
        assertEquals(View.GONE, row.visibility)
    }
}
