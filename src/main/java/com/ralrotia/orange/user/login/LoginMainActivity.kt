/*
 * Hosts the login_main route: it supplies LoginMainFragment and a PAG asset path, and building the
 * fragment runs UserProtocolHelper, which may show the protocol dialog. Any LoginEvent on the bus
 * closes the activity.
 */
package com.ralrotia.orange.user.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ralrotia.groupx.user.login.mamanger.LoginEvent
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.orange.user.protocol.UserProtocolHelper
import com.ralrotia.route.DMRouteUri
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "login_main")
class LoginMainActivity : Hilt_LoginMainActivity(), PagPathProvider {
    override fun createFragment(): Fragment {
        //初始化用户协议
        UserProtocolHelper(this)
        return LoginMainFragment()
    }

    private val loginEventObserver = object : Observer<LoginEvent> {
        override fun onChanged(t: LoginEvent) {
            finish()
        }
    }

    /**
     * Registered at construction with observeForever, so it is not tied to lifecycle state;
     * onDestroy must remove this same instance under the same key.
     */
    init {
        LiveEventBus.get(LoginEvent::class.qualifiedName!!, LoginEvent::class.java)
            .observeForever(loginEventObserver)
    }

    override fun onDestroy() {
        LiveEventBus.get(LoginEvent::class.qualifiedName!!, LoginEvent::class.java)
            .removeObserver(loginEventObserver)
        super.onDestroy()
    }

    override fun getPagPath(): String {
        return "assets://pag/login_bmp.pag"
    }

}
