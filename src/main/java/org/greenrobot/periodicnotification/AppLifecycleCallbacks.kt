/*
 * Listens to activity lifecycle events only to forward the launch intent of a newly created splash
 * activity to PeriodicNotificationConfig.handleIntent; every other callback is empty.
 */
package org.greenrobot.periodicnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import splash.BaseSplashActivity

class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A null savedInstanceState means a first creation, so a splash recreated from saved state
        // does not report the same intent again.
        if (activity is BaseSplashActivity && savedInstanceState == null)
            PeriodicNotificationConfig.handleIntent(activity.intent)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
