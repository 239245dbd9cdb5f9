package org.greenrobot.imagepicker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Files that camera photos are written to: the app's cache, shared with the camera app through
 * the app's FileProvider.
 */
internal object CameraFiles {

    fun newPhotoUri(context: Context): Uri {
        val dir = File(context.cacheDir, "camera")
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
