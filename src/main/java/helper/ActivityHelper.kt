package helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The editor's activity with the main-thread handler its bitmap filters are given.
 */
class ActivityHelper(val activity: Activity, val context: Context) {
    val handler = Handler(Looper.getMainLooper())
}
