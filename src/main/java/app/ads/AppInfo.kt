/*
 * Reads the app's label and launcher icon from the PackageManager, for display.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap

object AppInfo {
    /**
     * The app's label; empty without a context.
     */
    @JvmStatic
    fun getAppName(context: Context?): String =
        context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""

    /**
     * getApplicationIcon falls back to the default icon when the app has none, and toBitmap draws
     * the icon at its intrinsic size.
     */
    @JvmStatic
    fun getAppIcon(context: Context): Bitmap? =
        context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
}
