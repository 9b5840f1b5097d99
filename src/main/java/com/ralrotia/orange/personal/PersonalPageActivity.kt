/*
 * Hosts the personal page: it is registered with the router under the personal_page host, gets
 * Hilt injection, and supplies a new PersonalPageFragment through createFragment.
 */
package com.ralrotia.orange.personal

import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = PersonalPageActivity.PERSONAL_PAGE)
class PersonalPageActivity : Hilt_PersonalPageActivity() {
    override fun createFragment(): Fragment {
      return PersonalPageFragment()
    }
    companion object {
        const val PERSONAL_PAGE = "personal_page"
    }
}
