package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pj.changebackground.collagemaker.R
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.imagepicker.builder.type.MediaType
import org.greenrobot.imagepicker.builder.type.SelectType

/**
 * Options of one picker run, read by the picker screen and its adapters. The subclasses add the
 * fluent setters and the call that opens the picker.
 */
open class ImagePickerBaseBuilder internal constructor(
    internal val context: Context,
    var selectType: SelectType,
) {
    var mediaType: MediaType = MediaType.IMAGE

    /** Shows the camera tile as the first cell of the grid. */
    var isCameraEnabled: Boolean = true

    var maxSelectionCount: Int = Int.MAX_VALUE
    var maxSelectionMessage: String? = null

    @StringRes
    var maxSelectionMessageResId: Int = R.string.mn_ip_max_count

    var minSelectionCount: Int = 1
    var minSelectionMessage: String? = null

    @StringRes
    var minSelectionMessageResId: Int = R.string.mn_ip_min_count

    /** Format of the album titles (one %s for the album name); null shows the name as it is. */
    var albumTitleFormat: String? = null

    @DrawableRes
    var cameraIconResId: Int = R.drawable.mn_ip_ic_camera_48dp

    @DrawableRes
    var cameraBackgroundResId: Int = R.color.mn_ip_camera_tile_background

    var isCameraBadgeEnabled: Boolean = false
    var isImageBadgeEnabled: Boolean = false

    /** Whether the picker crops the picture itself; every caller crops on its own and passes false. */
    var isCropEnabled: Boolean = false

    /** Look of the tiles: numbered badges for multiple selection, none for a single pick. */
    val selectionStyle: SelectType
        get() = selectType

    /** Opens the picker; onPicked gets the chosen uris in selection order. */
    protected fun open(onPicked: (List<Uri>) -> Unit) {
        ImagePickerActivity.start(context, this, onPicked)
    }
}
