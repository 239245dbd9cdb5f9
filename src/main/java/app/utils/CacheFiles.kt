/*
 * Manages a download folder inside the app cache and extracts zip streams into it. getDownloadDir
 * creates the folder on demand, and clearDownloadDir deletes the entries directly inside it.
 * unzipTo writes each zip entry there under a name prefixed with a timestamp.
 */
package app.utils

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object CacheFiles {

    fun clearDownloadDir(context: Context) {
        val dir = getDownloadDir(context)
        dir.listFiles()?.forEach {
            it.delete()
        }
    }

    fun getDownloadDir(context: Context): File {
        val dirName = "obj_remover_download_dir"
        val download = File(context.cacheDir, dirName)
        if (!download.exists()) {
            download.mkdirs()
        }
        return download
    }

    fun unzipTo(inputStream: InputStream, downloadFolder: File): Uri? {
        var uri: Uri? = null
        ZipInputStream(inputStream.buffered())
            .use { zipIn ->
                var entry: ZipEntry?
                var fileSize: Long
                while (zipIn.nextEntry.also { entry = it } != null) {
                    fileSize = entry!!.size
                    // The current millisecond time is prefixed to the entry name, so an entry
                    // photo.png read at time 1000 becomes 1000photo.png.
                    val entryName = """${System.currentTimeMillis()}${entry!!.name}"""

                    val canonicalPath = downloadFolder.canonicalPath
                    val file = File(canonicalPath, entryName)
                    // Reject entries that resolve outside the download folder
                    if (!file.canonicalPath.startsWith(canonicalPath + File.separator)) {
                        // Appending the separator stops a sibling folder whose name merely starts
                        // with the download folder's name from passing. The exception aborts
                        // extraction and keeps any files already written.
                        throw SecurityException("Zip Path Traversal Vulnerability detected")
                    }
                    if (entry!!.isDirectory) {
                        file.mkdirs()
                        continue
                    }
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { output ->
                        var count = 0
                        val bufferSize = 1024
                        val buffer = ByteArray(bufferSize)
                        // read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry.
                        while (zipIn.read(buffer).also { count = it } != -1) {
                            output.write(buffer, 0, count)
                        }
                    }
                    // Only the last file written is reported, and the result stays null when the
                    // archive holds no file entries.
                    uri = file.toUri()
                }
            }
        return uri
    }
}
