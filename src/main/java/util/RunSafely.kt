package util

import android.util.Log

/** Runs [block]; an exception it throws is logged instead of passed on. */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("runSafely", "Ignored failure", e)
    }
}
