/*
 * Declares the suspending calls that fetch a user's clock-in summary records, fetch a user's
 * clock-in record list, and delete one clock-in record. Each call returns the server's protobuf
 * response.
 */
package com.ralrotia.orange.record.server

import base.lib.info.BaseInfo
import bellenor.cz.uservideo.fcgi.FcgiCzUserVideo
import bellenor.cz.uservideo.mvp.CzUserVideo

/**
 * When bizId is omitted, it is read from BaseInfo's current instance at each call, not once.
 */
interface RecordServer {
    /**
     *  获取用户打卡聚合记录
     */
    suspend fun getRecordList(
        uid: Long,
        cursor: Int,
        loadAwardData: Boolean,
        limit: Int,
        bizId: String = BaseInfo.getInstance().biz
    ): CzUserVideo.GetUserClockInSummaryRecordListRsp

    /**
     * 获取用户打卡记录列表
     */
    suspend fun getRecordDetailList(
        dstUserId: Long,
        cursor: Int,
        ds: Int,
        limit: Int,
        bizId: String = BaseInfo.getInstance().biz
    ): CzUserVideo.GetUserClockInRecordListRsp

    /**
     * 删除打卡记录
     */
    suspend fun deleteClockInRecord(
        recordId: Long,
        uid: Long,
        bizId: String = BaseInfo.getInstance().biz
    ): FcgiCzUserVideo.DeleteClockInRecordRsp
}
