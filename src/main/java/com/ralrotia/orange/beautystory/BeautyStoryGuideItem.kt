/*
 * Holds one guide entry: a chapter id, a key, a picture URL, a voice URL and text. Gson fills it
 * from JSON keyed by the snake_case names in @SerializedName, and Parcelable lets it pass through
 * a Parcel.
 */
package com.ralrotia.orange.beautystory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BeautyStoryGuideItem(
    @SerializedName("chapter_id") val chapterId: Int,
    @SerializedName("mmkv_key") val mmkvKey: String,
    @SerializedName("pic_url") val picUrl: String,
    @SerializedName("voice_url") val voiceUrl: String,
    @SerializedName("content") val content: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BeautyStoryGuideItem> {
        /**
         * Reads one int and then four strings, in the order writeToParcel wrote them. A null
         * string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): BeautyStoryGuideItem =
            BeautyStoryGuideItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<BeautyStoryGuideItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Keep this order in step with createFromParcel, because the fields are matched only by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(chapterId)
            writeString(mmkvKey)
            writeString(picUrl)
            writeString(voiceUrl)
            writeString(content)
        }
    }
}
