/*
 * Registers a screen under the route host "sport_dance" that, when created, runs the base onCreate
 * and then sets the sport_dance_activity layout as its content through data binding.
 */
package com.ralrotia.orange.dance.sportdance

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.databinding.BaseViewBinding
import com.ralrotia.route.DMRouteUri

@DMRouteUri(host = "sport_dance")
class SportDanceActivity : OBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: BaseViewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.sport_dance_activity
        )
    }
}
