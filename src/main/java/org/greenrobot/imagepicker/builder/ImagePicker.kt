package org.greenrobot.imagepicker.builder

import android.content.Context
import android.net.Uri
import org.greenrobot.imagepicker.CameraCaptureActivity

/**
 * Entry point of the image picker: ImagePicker.with(context) (also getInstance / from), then a
 * gallery run (galleryOnly / fromGallery for one picture, defaults / builder for several) or a
 * camera capture (captureFromCamera / captureImage / startCamera).
 */
class ImagePicker private constructor(private val context: Context) {

    fun galleryOnly(): SingleImagePickerBuilder = SingleImagePickerBuilder(context)

    fun fromGallery(): SingleImagePickerBuilder = galleryOnly()

    fun defaults(): MultiImagePickerBuilder = MultiImagePickerBuilder(context)

    fun builder(): MultiImagePickerBuilder = MultiImagePickerBuilder(context)

    /** Takes a photo with the device camera; onCaptured gets its content uri. */
    fun captureFromCamera(onCaptured: (Uri) -> Unit) {
        CameraCaptureActivity.start(context, onCaptured)
    }

    fun captureImage(onCaptured: (Uri) -> Unit) = captureFromCamera(onCaptured)

    fun startCamera(onCaptured: (Uri) -> Unit) = captureFromCamera(onCaptured)

    companion object {
        @JvmStatic
        fun with(context: Context): ImagePicker = ImagePicker(context)

        @JvmStatic
        fun getInstance(context: Context): ImagePicker = ImagePicker(context)

        @JvmStatic
        fun from(context: Context): ImagePicker = ImagePicker(context)
    }
}
