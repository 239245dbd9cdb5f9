/*
 * Counts calls per tag in memory only, so counts restart with the process or after reset;
 * increment returns the new count, which starts at 1.
 */
package org.greenrobot.rate

object TagCounter {
    private val counts = mutableMapOf<String, Int>()

    private fun getCount(tag: String): Int {
        return counts.get(tag) ?: 0
    }

    @JvmStatic
    fun reset() {
        counts.clear()
    }

    fun increment(tag: String): Int {
        return getCount(tag).plus(1).also {
            counts[tag] = it
        }
    }
}
