/*
 * Click listener that ignores the clicked view and asks DMRouter to jump to the "webview" route
 * with a fixed "url" value.
 */
package com.ralrotia.orange.adapter

import android.view.View
import com.ralrotia.route.DMRouter

object OpenWebViewListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DMRouter.getInstance()
            .build("webview")
            .withValue("url", "http://rules.example/preview/6ec00ad0-cfde-4b53-89fe-04abb4273f17")
            .jump()
    }
}
