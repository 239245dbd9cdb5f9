package app.random

/** Position of the highest set bit of [value] (for a power of two, its base-2 logarithm). */
internal fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

/** Fails when the range from [from] (inclusive) to [until] (exclusive) is empty. */
internal fun checkRangeBounds(from: Long, until: Long) {
    require(until > from) { "Random range is empty: [$from, $until)." }
}
