package permissions

/**
 * Result of a runtime permission request (granted, or the permissions still denied): TedPermission's
 * result type.
 */
typealias SubscriptionState = com.gun0912.tedpermission.TedPermissionResult
