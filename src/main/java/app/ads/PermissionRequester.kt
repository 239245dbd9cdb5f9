/*
 * Wraps TedPermission to request Android runtime permissions and run a callback when they are
 * granted. requestPermissions uses the Rx variant and treats partial media access as success.
 * requestPermissionsInternal uses the listener variant, can show a denial message, and logs one
 * Firebase Analytics event per permission for each request, grant and denial. Helpers pick the
 * storage or media permissions that apply to the running API level.
 */
package app.ads

import android.Manifest
import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.gun0912.tedpermission.PermissionListener as TedPermissionListener
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.normal.TedPermission
import com.gun0912.tedpermission.rx2.TedPermission as RxTedPermission

/**
 * Permission Requester
 */
object PermissionRequester {
    interface PermissionListener {
        fun onGranted()
        fun onDenied(deniedPermissions: List<String>)
    }

    @JvmStatic
    fun requestWriteStorage(cb: () -> Unit) {
        // From API 29 on, this permission is not requested and the callback runs at once.
        if (Build.VERSION.SDK_INT < 29) {
            requestPermissionsWithMessage(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), StringResources.qw_cmn_msg_write_permission, cb)
        } else {
            cb()
        }
    }

    /***** Media Permission Helpers *****/
    @JvmStatic
    fun getMediaPermissions(): List<String> = when {
        // API 34 adds selected-photo access alongside full image access, API 33 asks for image
        // access alone, and older versions use external storage read.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun requestMediaPermissions(cb: () -> Unit) {
        requestPermissions(getMediaPermissions(), cb)
    }

    @JvmStatic
    fun requestPermissions(permissions: List<String>, cb: () -> Unit) {
        // When only selected-photo access is already held, the request is skipped. Afterwards the
        // callback runs only if the result is granted or partial access now holds; otherwise it is
        // never called.
        if (isMediaPartialAccess()) {
            cb()
        } else {
            (RxTedPermission.create().setPermissions(*permissions.toTypedArray()) as RxTedPermission.Builder).request()
                .subscribe { result ->
                    if (result.isGranted || isMediaPartialAccess()) {
                        cb()
                    }
                }
        }
    }

    /**
     * Always false below API 34; the permission is not checked there.
     */
    @JvmStatic
    fun isMediaPartialAccess(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) &&
            TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    @JvmStatic
    fun requestPermissionsInternal(
        permissionList: List<String>,
        hasMessage: Boolean,
        msgResId: Int,
        listener: PermissionListener
    ) {
        // Taken before the dialog, so the later events can tell which permissions changed from
        // denied to granted.
        val deniedPerms = getDeniedPermissions(permissionList)
        // Only permissions still denied are logged, so a request for permissions already held logs
        // nothing.
        logPermissionEvents("permission_requested", deniedPerms)

        val builder = TedPermission.create().setPermissionListener(object : TedPermissionListener {
            override fun onPermissionGranted() {
                // Logged against the pre-request denied list, since the listener reports that the
                // request succeeded.
                logPermissionEvents("permission_granted", deniedPerms)
                listener.onGranted()
            }

            override fun onPermissionDenied(list: List<String>?) {
                val deniedList = list ?: emptyList()
                logPermissionEvents("permission_denied", deniedList)
                // Previously denied permissions that are no longer denied were granted
                logPermissionEvents("permission_granted", deniedPerms - deniedList)
                listener.onDenied(deniedList)
            }
        }) as TedPermission.Builder
        if (hasMessage) {
            builder.setDeniedMessage(msgResId)
        }
        (builder.setPermissions(*permissionList.toTypedArray()) as TedPermission.Builder).check()
    }

    private fun logPermissionEvents(prefix: String, deniedPerms: List<String>) {
        deniedPerms.forEach { permission ->
            val lastPart = permission.getLastSegment()
            // Firebase Analytics accepts event names of at most 40 characters; for example,
            // permission_requested plus WRITE_EXTERNAL_STORAGE makes 43 characters, cut to
            // permission_requested_WRITE_EXTERNAL_STOR.
            val key = "${prefix}_$lastPart".let { eventName ->
                when {
                    eventName.length > 40 -> eventName.substring(0, 40)
                    else -> eventName
                }
            }
            Firebase.analytics.logEvent(key, null)
        }
    }

    /**
     * Returns the text after the last dot, or the whole string when it has no dot.
     */
    private fun String.getLastSegment(): String {
        return this.splitToSequence('.')
            .lastOrNull() ?: this
    }

    @JvmStatic
    fun requestPermissionsCallback(
        permissionList: List<String>,
        hasMessage: Boolean,
        msgResId: Int,
        cb: () -> Unit
    ) {
        requestPermissionsInternal(permissionList, hasMessage, msgResId, object : PermissionListener {
            override fun onGranted() {
                cb()
            }

            // Denial is ignored here, so cb runs only after a full grant.
            override fun onDenied(deniedPermissions: List<String>) {
            }
        })
    }

    @JvmStatic
    fun requestPermissionsWithMessage(
        permissionList: List<String>,
        msgResId: Int = StringResources.qw_cmn_default_permission_denied_msg,
        cb: () -> Unit
    ) = requestPermissionsCallback(permissionList, true, msgResId, cb)

    fun getDeniedPermissions(permissionList: List<String>): List<String> =
        TedPermissionUtil.getDeniedPermissions(*permissionList.toTypedArray())
}
