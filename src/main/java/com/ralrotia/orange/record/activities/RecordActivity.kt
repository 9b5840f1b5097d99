/*
 * Registers a route host and fills the screen with a RecordListFragment, supplied through the
 * createFragment hook of its generated Hilt base activity.
 */
package com.ralrotia.orange.record.activities

import androidx.fragment.app.Fragment

import com.ralrotia.orange.dancesettle.fragment.RecordListFragment
import com.ralrotia.route.DMRouteUri

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = RecordActivity.RECORD_PAGE)
class RecordActivity : Hilt_RecordActivity() {

    companion object {
        const val RECORD_PAGE = "record_page"
    }

    override fun createFragment(): Fragment {
        return RecordListFragment()
    }

}
