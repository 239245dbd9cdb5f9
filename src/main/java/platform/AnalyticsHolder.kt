package platform

/**
 * The Firebase entry point that AnalyticsTracker reads the analytics instance from.
 */
object AnalyticsHolder {
    @JvmStatic
    val instance: AnalyticsHolder
        get() = this
}
