/*
 * The WeChat SDK parses each incoming intent, both at creation and on every new intent, against
 * LoginManager's app id. Auth answers go to LoginManager.onWxAuthResp, and the activity finishes
 * after any callback or when the SDK does not handle the intent.
 */
package com.ralrotia.login.weixin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat's callback activity: hands an auth answer to LoginManager and closes. */
open class WXEntryBaseActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // False means the SDK did not handle the intent, so finishing here closes the activity,
        // which has no layout.
        if (!WXAPIFactory.createWXAPI(this, LoginManager.getWxAppId()).handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * Requests coming from WeChat are not acted on; the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // Only auth answers are forwarded; other response kinds just close the activity.
        if (resp is SendAuth.Resp) {
            LoginManager.onWxAuthResp(resp)
        }
        finish()
    }
}
