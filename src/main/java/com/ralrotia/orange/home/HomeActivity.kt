/*
 * Home screen host, registered with the router under host "home" and launched with clear-top and
 * clear-task flags; it supplies HomeFragment as content and a PAG path from assets.
 */
package com.ralrotia.orange.home

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(
    host = HomeActivity.HOST_HOME,
    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
)
class HomeActivity : Hilt_HomeActivity(), PagPathProvider {

    companion object {
        const val HOST_HOME = "home"
    }

    override fun createFragment(): Fragment = HomeFragment()
    override fun getPagPath(): String {
        return "assets://pag/homepage_bg.pag"
    }
}
