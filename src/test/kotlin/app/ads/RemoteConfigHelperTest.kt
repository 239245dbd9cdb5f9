/*
 * Tests how the remote config helper merges default maps and answers its typed getters, and when
 * its fetch callbacks run. Override maps are added before the splash starts the config. The test
 * then reads keys supplied only by overrides and keys supplied only by a module's defaults.
 */
package app.ads

import com.pj.changebackground.collagemaker.FirstActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun defaultsMergeInTheirOrderAndTheTypedGettersAnswer() {
        AppRun.startProviders()
        // Added after the modules' own defaults: the later override wins, the app's map wins over all.
        RemoteConfigHelper.addOverrides(mapOf("native_all_enabled" to false, "qa_text" to "first", "periodic_notif_enabled" to false))
        // `qa_text` is given twice: "first", then "second". The assertion below expects "second",
        // so the later map replaces the earlier one key by key, while `qa_days` and `qa_ratio`
        // come only from this map.
        RemoteConfigHelper.addOverrides(mapOf("qa_text" to "second", "qa_days" to 3L, "qa_ratio" to 0.5))
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        AppRun.idle()
        assertEquals(false, RemoteConfigHelper.getBoolean2(app, "native_all_enabled"))
        assertEquals("second", RemoteConfigHelper.getString3(app, "qa_text"))
        assertEquals(3L, RemoteConfigHelper.getLong2(app, "qa_days"))
        assertEquals(0.5, RemoteConfigHelper.getDouble(app, "qa_ratio"), 0.0)
        // Expects true although the first override map gave false, so another defaults source
        // outranks that override for this key.
        assertEquals(true, RemoteConfigHelper.getBoolean2(app, "periodic_notif_enabled"))
        // A key only the reminder module's defaults hold.
        assertEquals("", RemoteConfigHelper.getString3(app, "periodic_notif_title"))
    }

    @Test
    fun whenFetchedCallbacksRunAfterTheFetchAndAtOnceLater() {
        AppRun.startProviders()
        val results = mutableListOf<Boolean>()
        RemoteConfigHelper.whenFetched { results.add(it) }
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        // The first callback is registered before any fetch, so it may run only once the fetch has
        // finished; the wait polls until it does.
        AppRun.waitUntil("the fetch") { results.isNotEmpty() }
        assertEquals(1, results.size)
        // Registered after the fetch, this callback must run at once with no idling, which is why
        // the size is checked straight away; it gets the same result as the first.
        RemoteConfigHelper.whenFetched { results.add(it) }
        assertEquals(2, results.size)
        assertTrue(results[0] == results[1])
    }
}
