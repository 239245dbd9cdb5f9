package app.random

/**
 * A [RandomCore] that draws every value from a [java.util.Random].
 */
abstract class BaseRandom : RandomCore() {
    abstract val random: java.util.Random

    /** The upper [bitCount] bits of one random Int, moved down to the low bits. */
    override fun nextBits(bitCount: Int): Int =
        random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()
}
