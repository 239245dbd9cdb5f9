package reminder

/**
 * Remote config defaults of the periodic reminder: on, every day, texts from the resources.
 */
object RemoteConfigDefaults {
    fun defaults(): Map<String, Any> = mapOf(
        "periodic_notif_enabled" to true,
        "periodic_notif_days" to 1L,
        "periodic_notif_title" to "",
        "periodic_notif_text" to ""
    )
}
