package platform

/**
 * The Firebase entry point that AnalyticsTracker reads the analytics instance from.
 */
object AnalyticsHolder {
    @JvmStatic
    val instance: AnalyticsHolder
        get() = this

    /** The same holder, under the name Kotlin callers read it by (AnalyticsHolder.INSTANCE). */
    val INSTANCE: AnalyticsHolder
        get() = this
}
