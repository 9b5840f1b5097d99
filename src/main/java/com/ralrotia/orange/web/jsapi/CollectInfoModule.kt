package com.ralrotia.orange.web.jsapi

import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.adapter.DeviceInfo
import com.ralrotia.orange.adapter.NetworkUtils
import com.hybrid.base.BaseInfo
import com.hybrid.jsbridge.JsRequest
import org.json.JSONObject

class CollectInfoModule() : BaseJsApiModule("Common") {
    override fun handleJsRequest(data: JsRequest?): Boolean {
        super.handleJsRequest(data)
        return when (data?.method) {
            "getCollectInfo" -> {
                val result = JSONObject()
                // user info
                result.put("phoneNumber", UserManager.getInstance().phoneNumber)
                result.put("wechatName", UserManager.getInstance().wechatName)
                result.put("wechatAvter", UserManager.getInstance().wechatAvatar)

                // app
                result.put("uuid", BaseInfo.getInstance().uuid)

                // device
                val deviceInfo = DeviceInfo
                result.put("systemLa", deviceInfo.language)
                result.put("osVersion", deviceInfo.osVersion)
                result.put("deviceType", deviceInfo.deviceDescription)
                result.put("networkType", NetworkUtils.getNetworkType(ContextHolder.getContext()))
                result.put("macAddress", NetworkUtils.getMacAddress(ContextHolder.getContext()))

                sendResult(data, result)
                true
            }
            else -> false
        }
    }
}
