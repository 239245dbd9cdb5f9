package permissions

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the app may post notifications, and the runtime request for it (POST_NOTIFICATIONS,
 * API 33 and above).
 */
object NotificationAccess {
    private var requestCount = 0

    fun isGranted(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Runs the action once notification access can be checked; the check needs no set-up, so the
     * action runs at once.
     */
    fun onReady(action: () -> Unit) {
        action()
    }

    /**
     * Runs the action when the permission is held, or after the user grants it. A denied request
     * runs nothing. Asking needs an activity; from any other context only a held permission runs
     * the action.
     */
    fun request(context: Context, onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
            return
        }
        val activity = findActivity(context) ?: return
        val key = "notification_access_request_" + requestCount++
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) {
                onGranted()
            }
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun findActivity(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
