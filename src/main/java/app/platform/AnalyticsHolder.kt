package app.platform

/**
 * The Firebase entry point app.analytics.AnalyticsTracker.from reads the analytics instance from.
 */
object AnalyticsHolder {
    @JvmStatic
    val instance: AnalyticsHolder
        get() = this
}
