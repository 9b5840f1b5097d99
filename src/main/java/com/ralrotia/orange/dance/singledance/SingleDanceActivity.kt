/*
 * Routable screen registered under the host "single_dance", which the rank-list view model
 * targets; its content comes from a SingleDanceFragment.
 */
package com.ralrotia.orange.dance.singledance

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = SingleDanceActivity.HOST_SINGLE_DANCE)
class SingleDanceActivity: Hilt_SingleDanceActivity() {

    companion object {
        const val HOST_SINGLE_DANCE = "single_dance"
    }

    override fun createFragment(): Fragment {
        return SingleDanceFragment()
    }
}
