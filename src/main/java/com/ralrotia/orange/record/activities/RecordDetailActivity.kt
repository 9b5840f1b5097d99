/*
 * Reads an integer date from the launching intent and hands it to a new RecordDetailFragment,
 * which becomes the screen content under its own route host.
 */
package com.ralrotia.orange.record.activities

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralrotia.orange.dancesettle.fragment.RecordDetailFragment
import com.ralrotia.route.DMRouteUri

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = RecordDetailActivity.RECORD_DETAIL_PAGE)
class RecordDetailActivity : Hilt_RecordDetailActivity() {

    companion object {
        const val RECORD_DETAIL_PAGE = "record_detail_page"
    }

    var summaryDs = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the value is in place if the base class builds the
        // fragment during that call. A missing key_date extra yields 0.
        summaryDs = intent.getIntExtra("key_date", 0)

        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return RecordDetailFragment.newInstance(summaryDs)
    }

}
