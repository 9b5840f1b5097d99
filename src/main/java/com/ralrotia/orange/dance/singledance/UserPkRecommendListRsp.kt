/*
 * Converts the PK recommendation response the same way. Each entry in userVideosList becomes a
 * UserVideoItem, and currentPkUser becomes a PkUser.
 */
package com.ralrotia.orange.dance.singledance

import bellenor.cz.uservideo.mvp.CzUserVideo

data class UserPkRecommendListRsp(
    val userVideosList: List<UserVideoItem>,
    val currentPkUser: PkUser,
) {
    constructor(list: CzUserVideo.GetUserPkRecommendListRsp) : this(
        userVideosList = list.userVideosList.map { UserVideoItem(it) },
        currentPkUser = list.currentPkUser.let { PkUser(it) },
    )
}
