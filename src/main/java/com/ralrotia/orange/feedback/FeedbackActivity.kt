/*
 * Screen reached through the router host "feedback". Its code only inflates the feedback_activity
 * layout through data binding and holds no other logic.
 */
package com.ralrotia.orange.feedback

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ralrotia.orange.R
import com.ralrotia.orange.base.OBaseActivity
import com.ralrotia.orange.databinding.EmptyLayoutBinding
import com.ralrotia.route.DMRouteUri

@DMRouteUri(host = "feedback")
class FeedbackActivity : OBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = DataBindingUtil.setContentView<EmptyLayoutBinding>(this, R.layout.feedback_activity)
    }
}
