/*
 * Reads every picture in MediaStore, newest first, into albums. One pass over the cursor appends
 * each picture both to the all-pictures list and to the list of its bucket, so every list keeps
 * the newest-first order. The all-pictures album always comes first, even when there are no
 * pictures; bucket albums follow in the order their newest picture appears.
 */
package org.greenrobot.imagepicker

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.model.Album
import app.model.Media
import com.pj.changebackground.collagemaker.R

/**
 * Reads the device's pictures from MediaStore, newest first, grouped into albums by bucket. The
 * first album holds every picture.
 */
internal object MediaLoader {

    /**
     * Pictures whose bucket has exactly this name become CameraMedia, all others ImageMedia.
     */
    private const val CAMERA_BUCKET = "Camera"

    fun loadAlbums(context: Context): List<Album> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
        )
        val all = ArrayList<Media>()
        val buckets = LinkedHashMap<String, MutableList<Media>>()
        // A null cursor leaves both collections empty, so only an empty all-pictures album is
        // returned.
        context.contentResolver.query(
            collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // getColumnIndex gives -1 for an absent column; a missing bucket then reads as "" and
            // a missing mime type as null.
            val bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val mimeColumn = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn))
                val bucket = (if (bucketColumn >= 0) cursor.getString(bucketColumn) else null) ?: ""
                val mime = if (mimeColumn >= 0) cursor.getString(mimeColumn) else null
                val media = if (bucket == CAMERA_BUCKET) {
                    Media.CameraMedia(uri)
                } else {
                    // Only the mime type image/gif gets the "GIF" label.
                    Media.ImageMedia(uri, if (mime == "image/gif") "GIF" else null)
                }
                all.add(media)
                buckets.getOrPut(bucket) { ArrayList() }.add(media)
            }
        }
        val albums = ArrayList<Album>()
        // The cover is the newest picture, or null when there are none.
        albums.add(Album(context.getString(R.string.mn_ip_all_photos), all.firstOrNull()?.uri, all))
        // Pictures with an empty bucket name appear only in the all-pictures album.
        buckets.filterKeys { it.isNotEmpty() }.forEach { (name, media) ->
            albums.add(Album(name, media.first().uri, media))
        }
        return albums
    }
}
