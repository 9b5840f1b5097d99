/*
 * Declares suspend calls that fetch a user's sport record and delete all their PK rank records.
 * The biz default is read from the BaseInfo singleton on every call.
 */
package com.ralrotia.orange.home

import base.common.info.BaseInfo
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

interface UserVideoApi {

    suspend fun getUserSportRecord(
        userId: Long,
        biz: String = BaseInfo.getInstance().biz,
    ): CzUserVideo.GetUserSportRecordRsp

    suspend fun deleteAllUserPkRankRecord(
        userId: Long,
        biz: String = BaseInfo.getInstance().biz,
    ): FcgiCzUserVideo.DeleteUserAllPkRankRecordRsp
}
