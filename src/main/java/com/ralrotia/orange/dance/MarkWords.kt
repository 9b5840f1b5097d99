/*
 * Carries a text and an audio URL as a Parcelable value, built from either of two outside model
 * types with the same two fields. Equality, hashing and toString all use both fields.
 */
package com.ralrotia.orange.dance

import android.os.Parcel
import android.os.Parcelable
import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode
import bellenor.cz.uservideo.mvp.CzUserVideo

class MarkWords(val text : String, val audioUrl : String) : Parcelable {

    constructor(
        item: CzUserVideo.MarkWords
    ): this(
        item.text ,item.audioUrl
    )

    constructor(
        item: FcgiCzStoryMode.ResultMarkWords
    ): this(
        item.text ,item.audioUrl
    )

    companion object {
        // JvmField makes CREATOR a static field, which Android's parceling looks up by that name.
        @JvmField
        val CREATOR: Parcelable.Creator<MarkWords> = MarkWordsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(audioUrl)
    }

    class MarkWordsCreator : Parcelable.Creator<MarkWords> {

        override fun createFromParcel(source: Parcel): MarkWords {
            // Strings are read in the same order writeToParcel wrote them; the non-null assertions
            // throw if a null string is read.
            return MarkWords(source.readString()!!, source.readString()!!)
        }
        override fun newArray(size: Int): Array<MarkWords?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkWords) return false
        return text == other.text && audioUrl == other.audioUrl
    }

    override fun toString(): String {
        return "MarkWords(text=$text, audioUrl=$audioUrl)"
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + audioUrl.hashCode()
        return result
    }
}
