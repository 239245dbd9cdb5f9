package util

import android.content.Context
import android.net.Uri

object RealPathUtil {
    /** The file path behind [uri], as [FileUtils.getPath] finds it. */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? = FileUtils.getPath(context, uri)
}
