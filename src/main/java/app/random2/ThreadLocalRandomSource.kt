/*
 * Returns numbers from the calling thread's ThreadLocalRandom, calling current() on each access so
 * every thread draws from its own generator.
 */
package app.random2

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom() {
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
