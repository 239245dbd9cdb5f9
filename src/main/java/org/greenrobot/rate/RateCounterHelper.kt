package org.greenrobot.rate

/**
 * Entry point the splash screen calls (reflectively) to restart the in-memory rate counters.
 */
object RateCounterHelper {
    @JvmStatic
    fun resetCounters() {
        TagCounter.reset()
    }
}
