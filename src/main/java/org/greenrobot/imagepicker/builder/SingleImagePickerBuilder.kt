package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import org.greenrobot.imagepicker.builder.type.SelectType

/**
 * Picker run that hands back one picture: galleryOnly() / fromGallery() of ImagePicker.
 */
class SingleImagePickerBuilder internal constructor(context: Context) :
    ImagePickerBaseBuilder(context, SelectType.SINGLE) {

    init {
        isCameraEnabled = false
    }

    fun setCropEnabled(enabled: Boolean): SingleImagePickerBuilder {
        isCropEnabled = enabled
        return this
    }

    /** With true the user may tick several pictures; the callback still gets the first one. */
    fun allowMultiple(allow: Boolean): SingleImagePickerBuilder {
        selectType = if (allow) SelectType.MULTI else SelectType.SINGLE
        return this
    }

    fun setShowCamera(show: Boolean): SingleImagePickerBuilder {
        isCameraEnabled = show
        return this
    }

    fun start(onPicked: (Uri) -> Unit) {
        open { uris -> uris.firstOrNull()?.let(onPicked) }
    }

    fun pickFromGallery(onPicked: (Uri) -> Unit) = start(onPicked)

    fun pickImage(onPicked: (Uri) -> Unit) = start(onPicked)
}
