/*
 * Maps the route host "unlock_chapter", read from the HOST constant, to an activity whose
 * createFragment returns a new UnlockChapterFragment.
 */
package com.ralrotia.orange.dancesettle.page

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = BeautyNewChapterActivity.HOST)
class BeautyNewChapterActivity : Hilt_BeautyNewChapterActivity() {
    companion object {
        const val HOST = "unlock_chapter"
    }

    override fun createFragment(): Fragment = UnlockChapterFragment()
}
