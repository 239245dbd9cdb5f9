/*
 * Backs BaseRandom's random property with a java.util.Random that each thread creates on first use
 * and then reuses.
 */
package app.random

import java.util.Random

internal class PlatformRandom : BaseRandom() {
    private val randomHolder = RandomHolder()

    override val random: Random
        get() = randomHolder.get()

    /** Keeps one [Random] per thread. */
    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
