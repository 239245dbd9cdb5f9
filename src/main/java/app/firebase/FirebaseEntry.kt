package app.firebase

/**
 * The Firebase entry point that AnalyticsProvider reads the analytics instance from.
 */
object FirebaseEntry {
    @JvmStatic
    val instance: FirebaseEntry
        get() = this
}
