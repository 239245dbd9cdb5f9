package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import org.greenrobot.imagepicker.builder.type.SelectType

/**
 * Picker run that hands back several pictures: defaults() / builder() of ImagePicker.
 */
class MultiImagePickerBuilder internal constructor(context: Context) :
    ImagePickerBaseBuilder(context, SelectType.MULTI) {

    fun setShowCamera(show: Boolean): MultiImagePickerBuilder {
        isCameraEnabled = show
        return this
    }

    /** At most count pictures; trying to tick one more shows the message messageResId. */
    fun setMaxCount(count: Int, @StringRes messageResId: Int): MultiImagePickerBuilder {
        maxSelectionCount = count
        maxSelectionMessageResId = messageResId
        return this
    }

    /** At least count pictures before Done returns them; fewer shows the message messageResId. */
    fun setMinCount(count: Int, @StringRes messageResId: Int): MultiImagePickerBuilder {
        minSelectionCount = count
        minSelectionMessageResId = messageResId
        return this
    }

    fun start(onPicked: (List<Uri>) -> Unit) {
        open(onPicked)
    }

    fun onResult(onPicked: (List<Uri>) -> Unit) = start(onPicked)
}
