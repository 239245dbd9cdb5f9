package app.startup

import android.app.Activity
import android.util.Log

/**
 * Entry point the splash calls once its SDKs are ready. Nothing in the app hands start-up work to
 * it, so it only records the call.
 */
object StartupHelper {
    fun initialize(activity: Activity) {
        Log.d("QW_StartupHelper", "initialize: ${activity.javaClass.simpleName}")
    }
}
