package permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.TedPermissionUtil

object PermissionUtils {
    /** True when every one of permissions is granted to the app. */
    @JvmStatic
    fun hasPermissions(activity: Activity, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * The screen where the user can widen the app's photo access: the app's system settings page.
     */
    @JvmStatic
    fun createPartialAccessContract(): Intent = TedPermissionUtil.getSettingIntent()

    /** True when every one of permissions is granted (full, not only selected-media, access). */
    @JvmStatic
    fun isFullAccessGranted(vararg permissions: String): Boolean = TedPermissionUtil.isGranted(*permissions)
}
