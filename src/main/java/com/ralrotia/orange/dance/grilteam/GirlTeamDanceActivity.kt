/*
 * Activity reached through the "girl_team_dance" route host; its createFragment override returns a
 * new GirlTeamScoreFragment on every call.
 */
package com.ralrotia.orange.dance.grilteam

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "girl_team_dance")
class GirlTeamDanceActivity :Hilt_GirlTeamDanceActivity(){
    override fun createFragment(): Fragment {
        return GirlTeamScoreFragment()
    }
}
