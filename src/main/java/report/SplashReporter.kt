package report

import android.app.Activity
import android.util.Log

/**
 * Reports that a screen has finished its start-up work, then runs what comes next.
 */
object SplashReporter {
    fun run(activity: Activity, name: String, block: () -> Unit) {
        Log.d("QW_SplashReporter", "$name ready in ${activity.javaClass.simpleName}")
        block()
    }
}
