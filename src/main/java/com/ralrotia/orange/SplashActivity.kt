/*
 * Entry screen registered under the "splash" host. On every resume it checks whether it is the
 * root of its task, then routes to "login_main" or "home" depending on the login state. Because
 * the check runs in `onResume` rather than `onCreate`, returning to this screen routes again.
 */
package com.ralrotia.orange

import android.content.Intent
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.interceptor.InterceptorMarker
import com.ralrotia.orange.interceptor.SkipObserverMarker
import com.ralrotia.route.DMRouteUri
import com.ralrotia.route.DMRouter

@DMRouteUri(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, host = "splash")
class SplashActivity : OBaseActivity(), InterceptorMarker, SkipObserverMarker {

    override fun onResume() {
        super.onResume()
        // Opened on top of an existing task, for example by a launcher tap while the app is
        // already running, it closes itself instead of routing again.
        if (!isTaskRoot) {
            //如果这个Activity不是任务的根Activity, 则不能重新加载
            Logger.info("SplashActivity", "it is not TaskRoot return")
            finish()
            return
        }

        // The login route clears the task, so pressing back from login cannot return to this
        // screen.
        if (!UserManager.isLoggedIn()) {
            DMRouter.getInstance()
                .build("login_main")
                //清理backStack
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .jump()
        } else {
            DMRouter.getInstance()
                .build("home")
                .needFinishCaller(true)
                .jump()
            // Called after the jump so that this fade replaces the default transition of the
            // just-started navigation.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
