package org.greenrobot.imagepicker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.greenrobot.imagepicker.builder.type.MediaType
import requester.PermissionRequesterFactory

/**
 * Runtime permissions of the picker: gallery reading (full or, on Android 14+, selected-photos
 * access) and the camera.
 */
internal object MediaAccess {

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasFullAccess(context: Context, mediaType: MediaType): Boolean =
        mediaType.getPermissions().all { granted(context, it) }

    /** Android 14+: only the photos the user chose are readable. */
    fun isPartialAccess(context: Context, mediaType: MediaType): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            !hasFullAccess(context, mediaType) &&
            granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    /** Runs onReady once the gallery is readable (full or partial access), asking first if needed. */
    fun requestGallery(context: Context, mediaType: MediaType, onReady: () -> Unit) {
        if (hasFullAccess(context, mediaType) || isPartialAccess(context, mediaType)) {
            onReady()
            return
        }
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mediaType.getPermissions() + Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        } else {
            mediaType.getPermissions()
        }
        PermissionRequesterFactory.create().request(*permissions).build().onResult { state ->
            if (state.isGranted || isPartialAccess(context, mediaType)) onReady()
        }
    }

    /** Runs onReady once the camera may be used, asking first if needed. */
    fun requestCamera(context: Context, onReady: () -> Unit) {
        if (granted(context, Manifest.permission.CAMERA)) {
            onReady()
            return
        }
        PermissionRequesterFactory.create().request(Manifest.permission.CAMERA).build().onResult { state ->
            if (state.isGranted) onReady()
        }
    }
}
