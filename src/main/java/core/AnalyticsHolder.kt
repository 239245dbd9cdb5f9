package core

/**
 * The Firebase entry point that the analytics tracker reads the analytics instance from
 * (body resizer and body editor screens).
 */
object AnalyticsHolder {
    @JvmStatic
    val instance: AnalyticsHolder
        get() = this
}
