/*
 * Saves bitmaps and copies image or video files into a DCIM subfolder so they show up in the
 * device gallery. Every save goes through createOutputStream. Before Android Q it writes straight
 * to a file under the public DCIM directory; from Q on it inserts a MediaStore row and opens a
 * stream on that row's uri. Callers write their content into the returned stream and hand back the
 * uri. File names come from one shared formatter with second resolution.
 */
package app.ads

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object GalleryWriter {

    /**
     * Gives names such as year-month-day, an underscore, then hour-minute-second. Two saves in the
     * same second therefore get the same name.
     */
    private val timestampFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    fun getDcimDirectory(relativeDir: String): File {
        @Suppress("DEPRECATION")
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM + File.separator + relativeDir
        )
    }

    private fun createOutputStream(
        context: Context,
        name: String,
        mimeType: String,
        relativeDir: String
    ): Pair<OutputStream?, Uri?> {
        // Below Q the app writes to the public folder itself. The result of mkdirs is not checked,
        // so a failed creation surfaces as the FileNotFoundException below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val targetFolder = getDcimDirectory(relativeDir)
                if (!targetFolder.exists()) {
                    targetFolder.mkdirs()
                }
                val targetFile = File(targetFolder, name)
                return Pair(
                    FileOutputStream(targetFile),
                    Uri.fromFile(targetFile)
                )
            } catch (e: FileNotFoundException) {
                Log.e("GalleryUtils", "File not found!")
                return Pair(null, null)
            }
        } else {
            // From Q on, MediaStore places the file using RELATIVE_PATH instead of the app opening
            // a path.
            val resolver = context.contentResolver ?: return Pair(null, null)
            val newImage = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + File.separator + relativeDir)
            }
            // Mime types starting with "video" go to the video collection and all others to
            // images. The image column names are used for both collections.
            val collection = if (mimeType.startsWith("video")) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val newImageUri = try {
                resolver.insert(collection, newImage)
            } catch (e: FileNotFoundException) {
                Log.e("GalleryUtils", "File not found!")
                return Pair(null, null)
            }
            // Either half can be null. A null uri means the insert returned nothing. A uri with a
            // null stream means the row exists but could not be opened.
            return Pair(
                newImageUri?.let {
                    try {
                        resolver.openOutputStream(it)
                    } catch (e: FileNotFoundException) {
                        Log.e("GalleryUtils", "File not found!")
                        null
                    }
                },
                newImageUri
            )
        }
    }

    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        relativeDir: String = AppInfo.getAppName(context),
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): Uri? {
        // JPEG at quality 90 unless PNG is asked for (keeps transparency). Returns null only when
        // no target uri could be created.
        val png = compressFormat == Bitmap.CompressFormat.PNG
        // Any format other than PNG gets ".jpg" and "image/jpeg", so WEBP, for example, is still
        // named as JPEG.
        val filename = timestampFormat.format(System.currentTimeMillis()) + if (png) ".png" else ".jpg"
        val mimeType = if (png) "image/png" else "image/jpeg"
        val (imageOutStream, uri) = createOutputStream(context, filename, mimeType, relativeDir)
        // If no stream was obtained nothing is written, but any uri that was created is still
        // returned.
        imageOutStream?.use { outputStream ->
            bitmap.compress(compressFormat, 90, outputStream)
        }
        return uri
    }

    private fun copyFileToGallery(
        context: Context,
        file: File,
        relativeDir: String,
        defMimeType: String
    ): Uri? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: defMimeType
        // Keeps the source's extension, so "clip.mp4" is saved as the timestamp followed by
        // ".mp4".
        val filename = "${timestampFormat.format(System.currentTimeMillis())}.$extension"
        // A missing source returns null before any MediaStore row or file is created.
        val inStream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            Log.e("GalleryUtils", "File not found!")
            return null
        }
        val (outStream, uri) = createOutputStream(context, filename, mimeType, relativeDir)
        // Both streams are closed by use. IOExceptions propagate.
        inStream.use { inputStream ->
            outStream?.use { outputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // Copies in 8 KB chunks until read returns -1. The "> 0" test also stops on a
                // zero-length read.
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        }
        return uri
    }

    fun saveImage(
        context: Context,
        file: File,
        relativeDir: String = AppInfo.getAppName(context)
    ): Uri? {
        return copyFileToGallery(context, file, relativeDir, "image/*")
    }

    fun saveVideo(
        context: Context,
        file: File,
        relativeDir: String
    ): Uri? {
        // Unlike saveImage, the caller must name the subfolder.
        return copyFileToGallery(context, file, relativeDir, "video/*")
    }
}
