/*
 * Hosts the quick_login route, which the main login screen's phone button opens, supplying
 * QuickLoginFragment and the shared login PAG asset path.
 */
package com.ralrotia.orange.user.login

import androidx.fragment.app.Fragment
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "quick_login")
class QuickLoginActivity : Hilt_QuickLoginActivity(), PagPathProvider {
    override fun createFragment(): Fragment {
        return QuickLoginFragment()
    }

    override fun getPagPath(): String {
        return "assets://pag/login_bmp.pag"
    }

}
