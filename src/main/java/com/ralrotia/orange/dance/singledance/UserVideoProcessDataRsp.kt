/*
 * Converts the process data response by mapping each entry of processDataList to a
 * UserVideoProcessData, in order.
 */
package com.ralrotia.orange.dance.singledance

import bellenor.cz.uservideo.mvp.CzUserVideo

data class UserVideoProcessDataRsp(val userVideoProcessDataList: List<UserVideoProcessData>) {

    constructor(list: CzUserVideo.GetUserVideoProcessDataRsp) : this(
        userVideoProcessDataList = list.processDataList.map { UserVideoProcessData(it) },
    )


}
