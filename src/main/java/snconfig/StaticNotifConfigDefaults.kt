package snconfig

/**
 * Remote config defaults of the static notification: on until the user switches it off.
 */
object StaticNotifConfigDefaults {
    fun defaults(): Map<String, Any> = mapOf(
        "static_notif_on" to true
    )
}
