/*
 * Parcelable snapshot of a PK ranking user. It can be built from either the CzUserVideo protocol
 * user or a rank-list UserVideoItem, so both can travel between screens as one type.
 */
package com.ralrotia.orange.dance.singledance

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import bellenor.cz.uservideo.mvp.CzUserVideo

@Parcelize
data class PkUser(
    val uid: Long,
    val nickName: String,
    val headImgURL: String,
    val score: Long,
    val rank: Long,
    val todayCalories: Long
) : Parcelable {
    constructor(user: CzUserVideo.CZPkUser) : this(
        uid = user.uid,
        nickName = user.nickName,
        headImgURL = user.headImgURL,
        score = user.score,
        rank = user.rank,
        todayCalories = user.todayCalories
    )

    /**
     * todayCalories is set to 0 here rather than copied from the item.
     */
    constructor(user: UserVideoItem) : this(
        uid = user.userId,
        nickName = user.nickName,
        headImgURL = user.headImgURL,
        score = user.score,
        rank = user.rank,
        todayCalories = 0
    )
}
