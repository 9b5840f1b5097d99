/*
 * Hosts the phone_login route by supplying PhoneLoginFragment and the same login PAG asset path
 * used by the other login activities.
 */
package com.ralrotia.orange.user.login

import androidx.fragment.app.Fragment
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "phone_login")
class PhoneLoginActivity : Hilt_PhoneLoginActivity(), PagPathProvider {
    override fun createFragment(): Fragment {
        return PhoneLoginFragment()
    }

    override fun getPagPath(): String {
        return "assets://pag/login_bmp.pag"
    }
}
