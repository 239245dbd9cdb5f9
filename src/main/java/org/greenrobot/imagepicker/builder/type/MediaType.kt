/*
 * Enum of the media kinds a picker can target, each carrying a string resource for its display
 * label. It is Parcelable by name and maps itself to the storage permissions to request, which
 * differ by platform API level.
 */
package org.greenrobot.imagepicker.builder.type

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import resources.Strings

enum class MediaType(
    @param:StringRes
    val resId: Int,
) : Parcelable {
    IMAGE(Strings.mn_ip_image),
    VIDEO(Strings.mn_ip_video),
    IMAGE_AND_VIDEO(Strings.mn_ip_image_video),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the name is written, and Creator reads it back with valueOf, so renaming a constant
        // changes which parcels can be read.
        dest.writeString(name)
    }

    // Storage permissions needed to read this media type on the running API level.
    fun getPermissions(): Array<String> {
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when (this) {
                    IMAGE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                    IMAGE_AND_VIDEO -> arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
            } else {
                // Below API 33 the media kind does not matter: API 29 to 32 asks for read access,
                // and older levels ask for write access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        return permissions
    }

    class Creator : Parcelable.Creator<MediaType> {
        override fun createFromParcel(parcel: Parcel): MediaType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<MediaType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaType> = Creator()
    }
}
