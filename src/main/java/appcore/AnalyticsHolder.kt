package appcore

/**
 * The Firebase entry point that AnalyticsTracker reads the analytics instance from.
 */
object AnalyticsHolder
