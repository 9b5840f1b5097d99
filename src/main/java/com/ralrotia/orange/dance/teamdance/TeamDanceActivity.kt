/*
 * Registers a screen under the route host "team_dance" that, on creation, runs the base onCreate
 * and then sets team_dance_activity as its data-bound content view.
 */
package com.ralrotia.orange.dance.teamdance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.databinding.BaseBinding
import com.ralrotia.route.DMRouteUri

@DMRouteUri(host = "team_dance")
class TeamDanceActivity : OBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BaseBinding = DataBindingUtil.setContentView(this, R.layout.team_dance_activity)
    }
}
