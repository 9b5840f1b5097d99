/*
 * Declares a routed activity whose screen is a single course-list fragment, and supplies the pag
 * asset used as its background.
 */
package com.ralrotia.orange.dance.singledance

import androidx.fragment.app.Fragment
import com.ralrotia.orange.interceptor.PagPathProvider
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened through the course_list route. Its content is entirely a CourseListFragment.
 */
@DMRouteUri(host = "course_list")
@AndroidEntryPoint
class CourseListActivity : Hilt_CourseListActivity(), PagPathProvider{

    override fun createFragment(): Fragment {
        return CourseListFragment()
    }

    /**
     * Returns a constant asset path, so every instance reports the same background file.
     */
    override fun getPagPath(): String {
        return "assets://pag/bg_normal.pag"
    }

}
