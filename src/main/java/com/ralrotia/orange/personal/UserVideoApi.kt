/*
 * Declares the suspend network calls the personal pages use: paged PK records, record deletion,
 * profile update, medals and battle info. Most calls default the channel to "CZ".
 */
package com.ralrotia.orange.personal

import bellenor.cz.activity.fcgi.FcgiCzMedal
import bellenor.cz.user.fcgi.FcgiCzUser
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

interface UserVideoApi {
    /**
     * Returns one page of records. pageSize defaults to 20, and PersonalPageFragment treats a
     * shorter page as the last one.
     */
    suspend fun getUserPkRecordList(
        userId: Long,
        recordId: Long,
        playMode: CzUserVideo.CZNBGamePlayMode,
        targetId: Long,
        page: Int,
        pageSize: Int = 20,
        channel: String = "CZ"
    ): CzUserVideo.GetUserPkRecordListRsp

    /**
     * videoId defaults to 0 when only the PK id is given.
     */
    suspend fun deleteUserPkRecord(userId: Long,
                                   pkId: Long,
                                   videoId: Long = 0,
                                   channel: String = "CZ"
    ): FcgiCzUserVideo.DeleteUserPkRecordRsp

    /***
     * 更改用户信息
     */
    suspend fun updateUserInfo(
        userId: Long,
        nickname: String,
        icon: String,
        channel: String = "CZ",
    ): FcgiCzUser.UpdateUserInfoRsp

    /**
     * 获取用户勋章信息
     */
    suspend fun getUserMedal(
    ): FcgiCzMedal.GetUserMedalRsp

    /**
     * 查询用户的对战战绩信息
     */
    suspend fun queryUserBattleInfo(
        userId: Long,
        channel: String = "CZ"
    ): CzUserVideo.QueryUserBattleInfoMsgRsp

}
