/*
 * Activity reached through the "show_user_info" route that only sets the show_user_info_activity
 * layout through data binding, with nothing bound to it.
 */
package com.ralrotia.orange.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.databinding.TextOnlyBinding
import com.ralrotia.route.DMRouteUri

@DMRouteUri(host = "show_user_info")
class ShowUserInfoActivity : OBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<TextOnlyBinding>(this,
                R.layout.show_user_info_activity)

    }
}
