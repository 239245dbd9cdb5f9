package testsupport

import android.os.Looper
import app.ads.RemoteConfigHelper
import org.robolectric.Shadows.shadowOf

/** Gives remote-config keys other values, as a fetched config would; needs an activity created first. */
object RemoteConfigValues {
    fun set(vararg values: Pair<String, Any>) {
        val config = RemoteConfigHelper.getConfig()
        val merged = HashMap<String, Any>()
        config.all.forEach { (key, value) -> merged[key] = value.asString() }
        values.forEach { (key, value) -> merged[key] = value.toString() }
        config.setDefaultsAsync(merged)
        repeat(20) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
