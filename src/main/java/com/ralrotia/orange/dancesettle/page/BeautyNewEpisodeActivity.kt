/*
 * Maps the route host "unlock_episode", read from the HOST constant, to an activity whose
 * createFragment returns a new UnlockEpisodeFragment.
 */
package com.ralrotia.orange.dancesettle.page

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = BeautyNewEpisodeActivity.HOST)
class BeautyNewEpisodeActivity : Hilt_BeautyNewEpisodeActivity() {
    companion object {
        const val HOST = "unlock_episode"
    }

    override fun createFragment(): Fragment = UnlockEpisodeFragment()

}
