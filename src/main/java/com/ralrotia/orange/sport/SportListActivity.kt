/*
 * A routed screen registered under host "sport" whose only content is a new SportListFragment from
 * createFragment.
 */
package com.ralrotia.orange.sport

import androidx.fragment.app.Fragment

import com.ralrotia.route.DMRouteUri

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = SportListActivity.HOST)
class SportListActivity : Hilt_SportListActivity() {
    override fun createFragment(): Fragment {
        return SportListFragment()
    }

    companion object {
        const val HOST = "sport"
    }
}
