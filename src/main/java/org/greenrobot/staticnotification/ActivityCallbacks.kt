package org.greenrobot.staticnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import splash.BaseSplashActivity

/**
 * Registered by [StaticNotificationModule] to report launches from the static notification.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // the intent will be present in the splash activity; handle it only on first creation
        if (activity is BaseSplashActivity && savedInstanceState == null) {
            // handleIntent only logs when the notification extra is true, so ordinary splash
            // launches pass through without an event.
            StaticNotificationModule.handleIntent(activity.intent)
        }
    }
}
