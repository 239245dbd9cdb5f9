@file:JvmName("BitmapLoader")

package common

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Decodes the picture behind a content (or file) uri; null when it cannot be decoded. */
fun getBitmapFromContentUri(resolver: ContentResolver, uri: Uri): Bitmap? =
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
