package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

/**
 * Runs the app as the system would under Robolectric: the Application is already created by
 * Robolectric, the manifest's content providers are not, so androidx.startup (WorkManager,
 * ProcessLifecycleOwner) is started here.
 */
object AppRun {
    fun startProviders() {
        Robolectric.setupContentProvider(
            InitializationProvider::class.java,
            RuntimeEnvironment.getApplication().packageName + ".androidx-startup"
        )
    }

    /** Lets main-looper time pass in steps, also giving background work real time to finish. */
    fun idle(ms: Long = 500) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 250)
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
    }

    /**
     * Lets looper time pass in 100 ms steps, with real time between them for background work
     * (decoding, uploads, rendering), until [done], then lets the screen settle; fails after
     * [maxMs] of real time.
     */
    fun waitUntil(what: String, maxMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(20)
            idle(100)
        }
        idle(200)
    }

    /** Idles until some activity or the application starts an activity, up to [maxMs]. */
    fun awaitStartedActivity(maxMs: Long = 60_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var waited = 0L
        while (waited <= maxMs) {
            app.nextStartedActivity?.let { return it }
            idle(250)
            waited += 250
        }
        return null
    }

    /** Starts the activity an intent names, as the system would after startActivity. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Recreates the activity as a rotation does (its state saved and restored) and returns the new instance. */
    fun recreate(activity: Activity): Activity {
        val field = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        val controller = field.get(shadowOf(activity)) as ActivityController<*>
        controller.recreate()
        idle()
        return controller.get()
    }

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
