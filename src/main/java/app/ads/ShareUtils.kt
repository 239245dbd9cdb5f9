package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {
    /**
     * Offers the app's store link to the apps that take shared text.
     */
    @JvmStatic
    fun shareApp(activity: Activity) {
        val text = AppInfo.getAppName(activity) + "\nhttps://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Offers an image (or content of the given type) to any app that takes it.
     */
    @JvmStatic
    @JvmOverloads
    fun shareUri(context: Context, uri: Uri, type: String = "image/*") {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Offers a file shared through the app's FileProvider (an image unless its extension says
     * otherwise) to any app that takes its type.
     */
    @JvmStatic
    fun shareFile(context: Context, file: File) = shareUri(
        context, getUriForFile(context, file),
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/*"
    )

    /**
     * Sends an image to the app packageName; when that app is not installed, offers it to any app.
     */
    @JvmStatic
    fun shareUriTo(context: Context, uri: Uri, packageName: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setPackage(packageName)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            shareUri(context, uri)
        }
    }

    /**
     * A content uri for a file under the app's cache directory, through the app's FileProvider.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** Same as shareUriTo, under the name the object remover calls. */
    @JvmStatic
    fun shareToPackage(context: Context, uri: Uri, packageName: String) = shareUriTo(context, uri, packageName)

    /** Same as shareUri, under the name the object remover calls. */
    @JvmStatic
    fun share(context: Context, uri: Uri) = shareUri(context, uri)

    /**
     * Offers an image file (shared through the app's FileProvider) to any app that takes images.
     */
    @JvmStatic
    fun share(context: Context, file: File) = shareUri(context, getUriForFile(context, file))

    /**
     * Sends an image file to the app packageName; when that app is not installed, offers it to any
     * app.
     */
    @JvmStatic
    fun shareToApp(context: Context, file: File, packageName: String) =
        shareUriTo(context, getUriForFile(context, file), packageName)

    /** Same as shareToApp, under the name the body editor's result screen calls. */
    @JvmStatic
    fun shareFileTo(context: Context, file: File, packageName: String) = shareToApp(context, file, packageName)
}
