/*
 * Combines a PK user's profile and score with a process data list. Both secondary constructors
 * leave that list null, to be assigned later through the var.
 */
package com.ralrotia.orange.dance.singledance

data class PkUserWithProcessData(
    val uid: Long,
    val nickName: String,
    val headImgURL: String,
    val score: Long,
    val rank: Long,
    val todayCalories: Long,
    var processDataList: List<UserVideoProcessData>?,
) {

    constructor(user: PkUser) : this(
        uid = user.uid,
        nickName = user.nickName,
        headImgURL = user.headImgURL,
        score = user.score,
        rank = user.rank,
        todayCalories = user.todayCalories,
        processDataList = null
    )

    /**
     * UserVideoItem supplies no calorie value here, so todayCalories is set to 0, and uid comes
     * from userId.
     */
    constructor(user: UserVideoItem) : this(
        uid = user.userId,
        nickName = user.nickName,
        headImgURL = user.headImgURL,
        score = user.score,
        rank = user.rank,
        todayCalories = 0,
        processDataList = null
    )

}
