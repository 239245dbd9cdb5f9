/*
 * Enum for single versus multiple selection, Parcelable by writing its name and restoring it with
 * valueOf.
 */
package org.greenrobot.imagepicker.builder.type

import android.os.Parcel
import android.os.Parcelable

enum class SelectType : Parcelable {
    SINGLE,
    MULTI,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SelectType> {
        /**
         * A null string fails the !! check, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): SelectType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SelectType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectType> = Creator()
    }
}
