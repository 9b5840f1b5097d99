/*
 * Routed screen for host dance_result. It only supplies a DanceResultFragment from createFragment.
 */
package com.ralrotia.orange.dance.result

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "dance_result")
class DanceResultActivity : Hilt_DanceResultActivity() {

    override fun createFragment(): Fragment {
        return DanceResultFragment()
    }
}
