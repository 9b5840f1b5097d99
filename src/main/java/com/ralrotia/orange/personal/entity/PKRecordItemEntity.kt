/*
 * Holds one row of the personal page PK ranking list: a best flag, a bindable selection flag, an
 * optional record and a delete-visibility flag. The row is written to a Parcel and read back in a
 * fixed order: best flag as int, selection flag as parcelable, record as serializable, then delete
 * flag as int.
 */
package com.ralrotia.orange.personal.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableBoolean

import bellenor.cz.uservideo.mvp.CzUserVideo

/**
 * Describe:个人页PK排行entity
 */
data class PKRecordItemEntity(
    val isBest: Boolean = false,
    val isSelected: ObservableBoolean = ObservableBoolean(false),
    val pkRecord: CzUserVideo.CZPkRecord? = null,
    var isShowDelete: Boolean = false
) : Parcelable {

    val rankText: String
        get() {
            // A missing record or a rank of 0 is shown as "-"; any other value is shown as its number.
            return if (pkRecord == null || pkRecord.rank == 0L) "-" else "${pkRecord.rank}"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBest) 1 else 0)
        parcel.writeParcelable(isSelected, flags)
        parcel.writeSerializable(pkRecord)
        parcel.writeInt(if (isShowDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PKRecordItemEntity> {
        /**
         * The four reads must follow the write order in writeToParcel, or every later value would
         * be read from the wrong slot.
         */
        override fun createFromParcel(parcel: Parcel): PKRecordItemEntity {
            return PKRecordItemEntity(
                parcel.readInt() != 0,
                parcel.readParcelable(PKRecordItemEntity::class.java.classLoader)!!,
                parcel.readSerializable() as CzUserVideo.CZPkRecord?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PKRecordItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
