package app.model

import android.net.Uri

/**
 * One picture of the picker's grid. Photos from the device camera's own album are CameraMedia;
 * every other picture is ImageMedia, with an optional label shown on the tile (e.g. "GIF").
 */
sealed class Media(open val uri: Uri) {
    data class CameraMedia(override val uri: Uri) : Media(uri)

    data class ImageMedia(override val uri: Uri, val label: String? = null) : Media(uri)
}
