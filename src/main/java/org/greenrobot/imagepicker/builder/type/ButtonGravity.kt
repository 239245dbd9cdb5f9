/*
 * Enum of two button placements, TOP and BOTTOM, made Parcelable by writing the constant's name
 * and rebuilding it with valueOf, so it can travel in Bundles and Intents.
 */
package org.greenrobot.imagepicker.builder.type

import android.os.Parcel
import android.os.Parcelable

enum class ButtonGravity : Parcelable {
    TOP,
    BOTTOM,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ButtonGravity> {
        /**
         * Throws if the read string is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): ButtonGravity = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ButtonGravity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonGravity> = Creator()
    }
}
