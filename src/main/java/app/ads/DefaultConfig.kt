package app.ads

/**
 * Remote config defaults of the ad plumbing itself, below the app's own defaults.
 */
object DefaultConfig {
    @JvmStatic
    fun getDefaults(): Map<String, Any> = mapOf(
        "native_all_enabled" to true,
    )
}
