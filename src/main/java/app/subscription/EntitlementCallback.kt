package app.subscription

/**
 * Told whether the access level it was registered for is active.
 */
fun interface EntitlementCallback {
    fun onEntitlementChanged(isActive: Boolean)
}
