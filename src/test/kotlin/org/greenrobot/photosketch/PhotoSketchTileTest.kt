/*
 * Robolectric test of the home screen's Photo Sketch action. It starts the providers, marks
 * onboarding seen, builds MainActivity and drains the activities its start launched. It then calls
 * showPhotoSketch and checks that the next started intent names PhotoSketchActivity. Launching
 * that intent must put the sketch nav host on its home destination, with the before/after view
 * shown.
 */
package org.greenrobot.photosketch

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.onboarding.OnboardingPrefs
import com.pj.changebackground.collagemaker.MainActivity
import com.pj.changebackground.collagemaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun

/** The home screen's Photo Sketch action (MainActivity.showPhotoSketch), with the app as it starts (MyApplication configures the module). */
@RunWith(RobolectricTestRunner::class)
class PhotoSketchTileTest {
    @Test
    fun theHomeTileOpensPhotoSketchAtItsHome() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.startProviders()
        // The onboarding preference is stored before MainActivity is built, so its setup already
        // sees it as set.
        OnboardingPrefs.markSeen(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idle()
        // Whatever the start opened (the paywall) is left aside; the tile's action, after its ad.
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.showPhotoSketch("home_photo_sketch")
        // Waits for the next started activity with a bound of 10_000; the !! fails the test if
        // nothing was started in that time.
        val intent = AppRun.awaitStartedActivity(10_000)!!
        assertEquals(PhotoSketchActivity::class.java.name, intent.component?.className)

        // Launches the captured intent, so the check covers the screen the action actually opens.
        val sketch = AppRun.launch(intent) as PhotoSketchActivity
        val host = sketch.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_sketch) as NavHostFragment
        assertEquals(R.id.navMnPhSkHomeFragment, host.navController.currentDestination!!.id)
        assertTrue(sketch.findViewById<View>(R.id.beforeAfterSketch).isShown)
    }
}
