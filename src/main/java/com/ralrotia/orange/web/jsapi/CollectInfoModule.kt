package com.ralrotia.orange.web.jsapi

import android.net.Uri
import com.ralrotia.commonutils.ContextHolder
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.adapter.DeviceInfo
import com.ralrotia.orange.adapter.NetworkUtils
import com.hybrid.base.BaseInfo
import com.hybrid.jsbridge.JsRequest
import net.core.http.NetClient
import org.json.JSONObject

class CollectInfoModule() : BaseJsApiModule("Common") {
    override fun handleJsRequest(data: JsRequest?): Boolean {
        super.handleJsRequest(data)
        return when (data?.method) {
            "getCollectInfo" -> {
                // The user's data goes only to the app's own pages (its server's, or the app's own
                // host over https), not to any other page the web view was sent or navigated to.
                val page = Uri.parse(webView?.url.orEmpty())
                val server = Uri.parse(NetClient.baseUrl)
                val own = (page.scheme == "https" && page.host == APP_PAGE_HOST) ||
                        (page.scheme == server.scheme && page.authority == server.authority)
                if (!own) return false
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

    companion object {
        /** The host of the app's own pages, such as the settings' information page. */
        private const val APP_PAGE_HOST = "app.example"
    }
}
