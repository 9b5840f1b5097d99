/*
 * Adds nothing to WXEntryBaseActivity; onCreate only calls through to it.
 */
package com.ralrotia.orange.wxapi

import android.os.Bundle
import com.ralrotia.login.weixin.WXEntryBaseActivity

class WXEntryActivity : WXEntryBaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }
}
