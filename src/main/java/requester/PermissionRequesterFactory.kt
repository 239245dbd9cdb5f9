/*
 * Collects permission names in a Builder, fixes them into a Request on build(), and passes them to
 * a TedPermission builder when onResult is called. That builder's listener turns both the granted
 * and the denied outcome into a TedPermissionResult for the single callback. Nothing is asked
 * before onResult.
 */
package requester

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionResult
import com.gun0912.tedpermission.normal.TedPermission

/**
 * Runtime permission request through TedPermission:
 * create().request(permissions...).build().onResult { state -> }.
 */
object PermissionRequesterFactory {
    @JvmStatic
    fun create(): Builder = Builder()

    class Builder internal constructor() {
        private var permissions: Array<out String> = emptyArray()

        fun request(vararg permissions: String): Builder {
            // Each call replaces the stored list rather than adding to it. If request is never
            // called, the list stays empty.
            this.permissions = permissions
            return this
        }

        fun build(): Request = Request(permissions)
    }

    class Request internal constructor(private val permissions: Array<out String>) {
        /** Asks for the permissions still missing; the callback gets the outcome once. */
        fun onResult(callback: (TedPermissionResult) -> Unit) {
            // The listener is attached before the permissions are set and check() is called, so an
            // outcome always has somewhere to go.
            val builder = TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    // On grant the result carries a null denied list. On denial it carries the
                    // list it received.
                    callback(TedPermissionResult(null))
                }

                override fun onPermissionDenied(deniedPermissions: List<String>?) {
                    callback(TedPermissionResult(deniedPermissions))
                }
            }) as TedPermission.Builder
            (builder.setPermissions(*permissions) as TedPermission.Builder).check()
        }
    }
}
