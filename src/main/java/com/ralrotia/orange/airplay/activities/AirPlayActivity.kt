/*
 * Hosts the AirPlay link screen: its one override returns a new AirPlayLinkFragment as the page
 * content, and the routing annotation keys the activity by the AIR_PLAY_PAGE constant.
 */
package com.ralrotia.orange.airplay.activities

import androidx.fragment.app.Fragment
import com.ralrotia.orange.airplay.scan.AirPlayLinkFragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@DMRouteUri(host = AirPlayActivity.AIR_PLAY_PAGE)
@AndroidEntryPoint
class AirPlayActivity : Hilt_AirPlayActivity() {

    companion object {
        const val AIR_PLAY_PAGE = "air_play_page"
    }

    override fun createFragment(): Fragment {
        return AirPlayLinkFragment()
    }
}
