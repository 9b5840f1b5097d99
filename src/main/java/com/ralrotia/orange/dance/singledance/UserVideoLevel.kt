/*
 * Holds one level name and its count, built either from a CZUserVideoLevel message or from a
 * parcel. writeToParcel writes the name and then the count, and createFromParcel reads them back
 * in that order. UserVideoItem writes these entries one after another behind a size, so this
 * layout must stay in step with its reader.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Parcel
import android.os.Parcelable
import bellenor.cz.uservideo.mvp.CzUserVideo

class UserVideoLevel(
    val level: String, //Level 等级名称
    val count: Int  //Count 累计数目
) : Parcelable {

    constructor(level: CzUserVideo.CZUserVideoLevel) : this(
        level.level, level.count
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVideoLevel) return false

        if (level != other.level) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        // Adds the Int count directly; the rest of the calculation matches the pattern equals
        // relies on.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "UserVideoLevel(level=$level, count=$count)"
    }

    companion object CREATOR : Parcelable.Creator<UserVideoLevel> {
        override fun createFromParcel(parcel: Parcel): UserVideoLevel {
            // Reads the name before the count, matching writeToParcel; a null name makes the !!
            // throw.
            return UserVideoLevel(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserVideoLevel?> {
            return arrayOfNulls(size)
        }
    }
}
