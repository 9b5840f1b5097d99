/*
 * Holds the background and corner settings read from XML and makes them Parcelable. setUpUiData
 * fills one instance per view and stores it as a tag, and drawBackground and ShadowHelper read it
 * back. The Parcel form is a fixed sequence of ints and floats, so writeToParcel and
 * createFromParcel must list the fields in the same order.
 */
package com.ralrotia.basic.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * For colours and radii, 0 means unset; this default gradientDirect of 0 and the 1 setUpUiData
 * uses both give left to right.
 */
data class UIData(
    var gradientStartColor: Int = 0, //渐变色开始
    var gradientEndColor: Int = 0,   //渐变色结束
    var gradientDirect: Int = 0,     //渐变色方向

    var borderWidth: Float = 0f, //边框的宽度
    var borderColor: Int = 0,

    var cornerRadius: Float = 0f, //圆角的半径
    var cornerLeftTopRadius: Float = 0f,
    var cornerRightTopRadius: Float = 0f,
    var cornerLeftBottomRadius: Float = 0f,
    var cornerRightBottomRadius: Float = 0f,

    var disableColor: Int = 0,
    var pressedColor: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format; a new field must go at the same position in createFromParcel,
     * or every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.gradientStartColor)
        parcel.writeInt(this.gradientEndColor)
        parcel.writeInt(this.gradientDirect)
        parcel.writeFloat(this.borderWidth)
        parcel.writeInt(this.borderColor)

        parcel.writeFloat(this.cornerRadius)
        parcel.writeFloat(this.cornerLeftTopRadius)
        parcel.writeFloat(this.cornerRightTopRadius)
        parcel.writeFloat(this.cornerLeftBottomRadius)
        parcel.writeFloat(this.cornerRightBottomRadius)

        parcel.writeInt(this.disableColor)
        parcel.writeInt(this.pressedColor)
    }

    companion object CREATOR : Parcelable.Creator<UIData> {
        override fun createFromParcel(parcel: Parcel): UIData {
            // Arguments are positional and follow the constructor order, which matches the write
            // order; the last two are disableColor and pressedColor.
            return UIData(
                parcel.readInt(), //gradientStartColor
                parcel.readInt(), //gradientEndColor
                parcel.readInt(), //gradientDirect
                parcel.readFloat(), //borderWidth
                parcel.readInt(), //borderColor

                parcel.readFloat(), //cornerRadius
                parcel.readFloat(), //cornerLeftTopRadius
                parcel.readFloat(), //cornerRightTopRadius
                parcel.readFloat(),//cornerLeftBottomRadius
                parcel.readFloat(),//cornerRightBottomRadius

                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UIData?> {
            return arrayOfNulls(size)
        }
    }
}
