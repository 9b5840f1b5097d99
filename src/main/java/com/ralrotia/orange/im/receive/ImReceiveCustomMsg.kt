/*
 * Gson model of a decoded message, with every field null when absent. The category decides which
 * action type field routes the message: 1 routes by the group action type, 4 by the notify action
 * type, and any other value goes nowhere.
 */
package com.ralrotia.orange.im.receive

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImReceiveCustomMsg(
    @SerializedName("ActionCategory") val mActionCategory: Int? = null,
    @SerializedName("GroupActionType") val mGroupActionType: Int? = null,
    @SerializedName("NotifyActionType") val mNotifyActionType: Int? = null,
    @SerializedName("GroupType") val mGroupType: Int? = null,
    @SerializedName("CustomizeData") val mCustomizeData: String? = null
) {
    fun isGroupType(): Boolean {
        return mActionCategory == 1
    }

    fun isNotifyType(): Boolean {
        return mActionCategory == 4
    }

}
