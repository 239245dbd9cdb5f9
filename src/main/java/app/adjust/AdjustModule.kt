/*
 * Configures the Adjust SDK at most once per process and fans out its asynchronous results. The
 * attribution callback and the device id lookup each call every listener in the matching list when
 * the result arrives. Results are not stored, so a listener added after one arrives never receives
 * it. configure also registers lifecycle callbacks that tell Adjust of each activity resume and
 * pause.
 */
package app.adjust

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import app.ads.AppUtils

/**
 * Starts the Adjust SDK once and hands its device id and attribution to the listeners added
 * before that.
 */
object AdjustModule {
    var isConfigured: Boolean = false
        private set

    /**
     * Listeners are only ever added, never removed, so each one and whatever it captures lives as
     * long as the process.
     */
    private val deviceIdListeners = mutableListOf<(String) -> Unit>()
    private val attributionListeners = mutableListOf<(AdjustAttribution) -> Unit>()

    fun addOnDeviceIdListener(listener: (String) -> Unit) {
        deviceIdListeners.add(listener)
    }

    fun addOnAttributionListener(listener: (AdjustAttribution) -> Unit) {
        attributionListeners.add(listener)
    }

    /**
     * A deferred deep link opens deeplinkActivity with the link as its data.
     */
    fun configure(application: Application, appToken: String, deeplinkActivity: Class<out Activity>) {
        // The flag is set before any SDK call, so a repeat call returns early even if the first
        // one failed part way.
        if (isConfigured) return
        isConfigured = true
        // A debuggable build reports to the sandbox environment, a release build to production.
        val environment = if (AppUtils.isDebuggable(application)) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(application, appToken, environment)
        config.setOnAttributionChangedListener { attribution ->
            attributionListeners.forEach { it(attribution) }
        }
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        config.setOnDeferredDeeplinkResponseListener { deeplink ->
            application.startActivity(
                Intent(application, deeplinkActivity).setData(deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Returning false tells Adjust not to open the link itself, since the activity above
            // already received it.
            false
        }
        Adjust.initSdk(config)
        // The id is requested once, right after initSdk. A null result reaches no listener.
        Adjust.getAdid { adid -> if (adid != null) deviceIdListeners.forEach { it(adid) } }
        // Registered only on the first configure call, so Adjust hears about every later resume
        // and pause exactly once.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
