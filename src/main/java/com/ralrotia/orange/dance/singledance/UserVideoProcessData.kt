/*
 * Holds one time and score pair of a video's process data. As a data class, its equals, hashCode
 * and toString come from both fields. writeToParcel writes the float and then the long, and the
 * Parcel constructor reads them in the same order.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Parcel
import android.os.Parcelable
import bellenor.cz.uservideo.mvp.CzUserVideo

data class UserVideoProcessData(
    val time: Float, //时间
    val score: Long
) : Parcelable {

    /**
     * Copies the message's time and score unchanged.
     */
    constructor(data: CzUserVideo.CZUserVideoProcessData) : this(
        data.time, data.score
    )

    /**
     * Reads the float before the long; reversing the order would misread both values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(time)
        parcel.writeLong(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVideoProcessData> {
        override fun createFromParcel(parcel: Parcel): UserVideoProcessData {
            return UserVideoProcessData(parcel)
        }

        override fun newArray(size: Int): Array<UserVideoProcessData?> {
            return arrayOfNulls(size)
        }
    }
}
