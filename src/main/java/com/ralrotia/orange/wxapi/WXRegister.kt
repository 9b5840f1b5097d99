package com.ralrotia.orange.wxapi

import android.content.Context
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Registers the app's WeChat app id with WeChat. */
object WXRegister {
    @JvmStatic
    fun register(context: Context) {
        val id = LoginManager.getWxAppId()
        WXAPIFactory.createWXAPI(context, id, true).registerApp(id)
    }
}
