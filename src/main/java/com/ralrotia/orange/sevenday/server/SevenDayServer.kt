/*
 * Declares the suspending calls for the seven-day activity: fetch activity info, fetch plans,
 * check and claim debris for a course id, and check shared status by id, each returning its
 * response message.
 */
package com.ralrotia.orange.sevenday.server

import bellenor.cz.activity.fcgi.FcgiCzSeven.CanGetDebrisRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetDebrisRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysActivityInfoRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.GetSevenDaysPlanRsp
import bellenor.cz.activity.fcgi.FcgiCzSeven.HasSharedRsp

interface SevenDayServer {
    suspend fun getActivityInfo(): GetSevenDaysActivityInfoRsp
    suspend fun getPlans(): GetSevenDaysPlanRsp
    suspend fun canGetDebris(courseId: Long): CanGetDebrisRsp
    suspend fun getDebris(courseId: Long): GetDebrisRsp
    suspend fun hasShared(id: Long): HasSharedRsp
}
