/*
 * Holds two counters, total finished days and today's calories, either defaulted to zero or copied
 * from an UpdateTargetCalorieRsp. It is parcelled as two longs in field order and read back in
 * that same order by DanceResultCreator. equals and hashCode use both fields.
 */
package com.ralrotia.orange.dance

import android.os.Parcel
import android.os.Parcelable
import bellenor.cz.uservideo.mvp.CzUserVideo

class DanceResult(
    val totalFinishDay: Long = 0L,
    val todayCalorie: Long = 0L
) : Parcelable {

    /**
     * Copies totalFinishedDays and dayCalorie from the response into the two fields.
     */
    constructor(pb: CzUserVideo.UpdateTargetCalorieRsp) : this(pb.totalFinishedDays, pb.dayCalorie)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanceResult) return false

        return totalFinishDay == other.totalFinishDay && todayCalorie == other.todayCalorie
    }

    override fun hashCode(): Int {
        var result = totalFinishDay.hashCode()
        result = 31 * result + todayCalorie.hashCode()
        return result
    }

    override fun toString(): String {
        return "DanceResult(totalFinishDay=$totalFinishDay, todayCalorie=$todayCalorie)"
    }

    /**
     * totalFinishDay goes first and todayCalorie second, and createFromParcel reads them in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(totalFinishDay)
        parcel.writeLong(todayCalorie)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DanceResult> = DanceResultCreator()
    }

    class DanceResultCreator : Parcelable.Creator<DanceResult> {
        /**
         * Reads exactly two longs. DanceData relies on this fixed size when it nests a DanceResult
         * inside its own parcel.
         */
        override fun createFromParcel(parcel: Parcel): DanceResult {
            val totalFinishDay = parcel.readLong()
            val todayCalorie = parcel.readLong()

            return DanceResult(totalFinishDay, todayCalorie)
        }

        override fun newArray(size: Int): Array<DanceResult?> {
            return arrayOfNulls(size)
        }
    }
}
