/*
 * Enum of the still-image formats GIF, PNG, JPEG, BMP and WEBP, each paired with its MIME type
 * string, and Parcelable by constant name.
 */
package org.greenrobot.imagepicker.builder.type

import android.os.Parcel
import android.os.Parcelable

enum class MimeType(
    val mimeType: String,
) : Parcelable {
    GIF("image/gif"),
    PNG("image/png"),
    JPEG("image/jpeg"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes the constant name, not mimeType, and createFromParcel looks that name up with
        // valueOf.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MimeType> {
        override fun createFromParcel(parcel: Parcel): MimeType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MimeType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MimeType> = Creator()
    }
}
