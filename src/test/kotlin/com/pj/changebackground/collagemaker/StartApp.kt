package com.pj.changebackground.collagemaker

import app.onboarding.OnboardingPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppRun
import java.io.File
import java.time.Duration

/**
 * Starts the app (README): the splash runs its real flow and leaves for the screen getNextIntent()
 * picks; that screen is drawn to target/screens/<Activity>.png. -DonboardingSeen=true marks
 * onboarding seen first. Surefire runs this class only when it is named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        AppRun.startProviders()
        if (System.getProperty("onboardingSeen") == "true") OnboardingPrefs.markSeen(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        val next = AppRun.awaitStartedActivity() ?: error("The splash screen started no activity")
        // Frames wait for the clock at a 60 Hz display's interval, so the reached screen's
        // animations run in real time and the PNG shows what a user sees right after the splash.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val screen = AppRun.launch(next)
        val png = File("target/screens/${screen.javaClass.simpleName}.png")
        AppRun.screenshot(screen, png)
        println("Reached: ${screen.javaClass.simpleName} (screenshot ${png.path})")
    }
}
