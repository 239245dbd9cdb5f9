package app.model

import android.net.Uri

/**
 * One album (MediaStore bucket) of the picker: its name, the cover shown in the album list and the
 * media it holds, newest first.
 */
data class Album(
    val name: String,
    val thumbnailUri: Uri?,
    val mediaList: List<Media>,
) {
    val count: Int
        get() = mediaList.size
}
