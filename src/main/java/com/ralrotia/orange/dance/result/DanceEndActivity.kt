/*
 * Routed screen for host dance_end. It only supplies a DanceEndFragment from createFragment.
 */
package com.ralrotia.orange.dance.result

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "dance_end")
class DanceEndActivity : Hilt_DanceEndActivity() {

    override fun createFragment(): Fragment {
        return DanceEndFragment()
    }

}
