/*
 * Converts the top user video list response. Each entry is wrapped as a UserVideoItem and the
 * current PK user as a PkUser.
 */
package com.ralrotia.orange.dance.singledance

import bellenor.cz.uservideo.mvp.CzUserVideo

data class TopPkUserListRsp(
    val userVideosList: List<UserVideoItem>,
    val currentPkUser: PkUser,
) {
    constructor(list: CzUserVideo.GetTopUserVideoListRsp) : this(
        userVideosList = list.userVideoList.map { UserVideoItem(it) },
        currentPkUser = PkUser(list.currentPkUser)
    )
}
