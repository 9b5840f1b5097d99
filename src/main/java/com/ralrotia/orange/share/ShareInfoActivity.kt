/*
 * A routable activity that hosts the share page. It returns a SharePageFragment built with two
 * null arguments, and Hilt injection comes from the generated base class.
 */
package com.ralrotia.orange.share

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分享信息页面
 */
@DMRouteUri(host = ShareInfoActivity.SHARE_PAGE)
@AndroidEntryPoint
class ShareInfoActivity : Hilt_ShareInfoActivity() {
    // AndroidEntryPoint注解会自动注入依赖
    override fun createFragment(): Fragment {
        return SharePageFragment(null, null)
    }

    companion object {
        const val SHARE_PAGE = "share_page"
    }
}
