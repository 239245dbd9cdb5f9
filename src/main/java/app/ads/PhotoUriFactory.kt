/*
 * Names a JPEG file in the app cache directory after the current time to the second, and returns
 * the Uri that ShareUtils.getUriForFile gives for it.
 */
package app.ads

import android.content.Context
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PhotoUriFactory {
    fun createPhotoUri(context: Context): Uri {
        val fileName = "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
        return File(context.cacheDir.path + File.separator + fileName)
            .let { ShareUtils.getUriForFile(context, it) }
    }
}
