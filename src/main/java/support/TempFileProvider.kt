package support

import android.content.Context
import java.io.File

/**
 * The body resizer's result file: the reshape screen writes the edited photo here and the share
 * screen previews, saves and shares the same file.
 */
object TempFileProvider {
    private const val RESULT_FILE_NAME = "body_resizer_result.png"

    fun getResultFile(context: Context): File = File(context.cacheDir, RESULT_FILE_NAME)
}
