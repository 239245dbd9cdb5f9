package app.random

import app.platform.PlatformSupport
import java.io.Serializable

/**
 * The abstract superclass for random generator implementations.
 * Range methods are built on top of the abstract primitives [nextBits], [nextInt] and [nextLong].
 */
abstract class RandomCore {

    /**
     * Generates `bitCount` number of random bits in the least-significant bits of the `Int`.
     */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns a random [Int] number. */
    abstract fun nextInt(): Int

    /** Returns a random [Int] number below [until]. */
    abstract fun nextInt(until: Int): Int

    /** Returns a random [Long] number. */
    abstract fun nextLong(): Long

    /**
     * Returns a random [Long] number from 0 (inclusive) to [until] (exclusive).
     */
    open fun nextLong(until: Long): Long = nextLong(0L, until)

    /**
     * Returns a random [Long] number within the bounds specified by the arguments.
     *
     * @param from the lower bound of the range (inclusive).
     * @param until the upper limit of the range (exclusive).
     * @return the next `Long` number that appears in the random sequence of this generator and is in the range from [from] (inclusive) to [until] (exclusive).
     */
    open fun nextLong(from: Long, until: Long): Long {
        // The range width n is computed as until - from and can overflow to a negative value when
        // the range spans more than Long.MAX_VALUE.
        checkRangeBounds(from, until)
        val n = until - from

        if (n > 0) {
            // n and -n isolates the lowest set bit, so it equals n only when exactly one bit is
            // set. For example, 8 and -8 is 8. Such ranges are filled with raw bits and never need
            // a retry.
            val v = if (n and -n == n) { // n is a power of 2
                // The single bit is either in the low word or in the high word. For example, n =
                // 2^40 gives nLow 0 and nHigh 2^8.
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                when {
                    // The masking keeps the drawn bits non-negative when they are widened to Long.
                    nLow != 0 -> nextBits(fastLog2(nLow)).toLong() and 0xFFFFFFFFL
                    // For n = 2^32, one full Int read as unsigned covers 0 through 2^32 - 1
                    // exactly.
                    nHigh == 1 -> nextInt().toLong() and 0xFFFFFFFFL
                    else -> (nextBits(fastLog2(nHigh)).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                }
            } else {
                var bits: Long
                var v: Long
                // Shifting with ushr 1 gives a non-negative 63-bit value. A draw from the last
                // partial block of size n makes bits - v + (n - 1) overflow to a negative number,
                // and it is retried so that small remainders are not favoured.
                do {
                    bits = nextLong() ushr 1
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v
            }
            return from + v
        } else {
            // until - from overflowed: draw values until one falls inside the range
            while (true) {
                val nextLong = nextLong()
                if (nextLong in from..<until) return nextLong
            }
        }
    }

    /** Shared generator that delegates every call to the platform's default implementation. */
    companion object DefaultRandom : RandomCore(), Serializable {
        /**
         * The platform generator is chosen once, when the companion is first initialised.
         */
        private val implementation: RandomCore = PlatformSupport.instance.defaultRandom()

        /**
         * Serialising swaps in SerializedForm, and readResolve maps it back, so deserialising
         * always yields this same singleton.
         */
        private fun writeReplace(): Any = SerializedForm

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextInt(until: Int): Int = implementation.nextInt(until)
        override fun nextLong(): Long = implementation.nextLong()
        override fun nextLong(until: Long): Long = implementation.nextLong(until)
        /**
         * Each range call is forwarded as well, so the platform's own range logic runs instead of
         * the base implementation.
         */
        override fun nextLong(from: Long, until: Long): Long = implementation.nextLong(from, until)

        /** Stands in for [DefaultRandom] when serialized and resolves back to it. */
        private object SerializedForm : Serializable {
            private fun readResolve(): Any = DefaultRandom
        }
    }
}
