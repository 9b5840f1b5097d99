/*
 * Parcelable copy of the middle- and low-quality play video URLs taken from a course's
 * PlayVideoUrlAdder message, with both fields private to the class.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import bellenor.cz.course.mvp.MvpCzManagementCourse

@Parcelize
data class PlayVideoUrlAdderData(
    private val playVideoUrlMiddle: String,
    private val playVideoUrlLow: String
) : Parcelable {
    constructor(pb: MvpCzManagementCourse.PlayVideoUrlAdder) : this(
        playVideoUrlMiddle = pb.playVideoUrlMiddle,
        playVideoUrlLow = pb.playVideoUrlLow
    )
}
