/*
 * Shows the user protocol consent flow on the given activity as soon as the helper is constructed,
 * unless agreement was already stored. The consent dialog cannot be cancelled: agreeing stores the
 * flag and posts AgreeEvent. Disagreeing opens a detainment dialog, whose cancel button brings the
 * consent dialog back and whose confirm button finishes the activity. Link taps in the consent
 * text open web pages behind a one-second debounce.
 */
package com.ralrotia.orange.user.protocol

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import com.ralrotia.base_util.ext.getColor
import com.ralrotia.base_util.ext.setClickableSpan
import com.ralrotia.base_util.ext.showDialogIfAbsent
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.event.EventDispatcher
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.MmkvStore
import com.ralrotia.orange.component.MessageDialog
import com.ralrotia.route.DMRouter

class UserProtocolHelper(private val activity: CoreBaseActivity) {
    /**
     * Per-helper timestamp of the last accepted link tap; taps within 1000 ms after it are
     * ignored.
     */
    private var lastClickTime = 0L

    init {
        buildProtocolDialog()
    }

    private fun buildProtocolDialog() {
        // Rechecked on every call, including when the detainment dialog loops back here.
        if (!isProtocolAgreed()) {
            val builder = SpannableStringBuilder(activity.getString(R.string.user_protocol_content))
            //用户协议
            activity.getString(R.string.user_protocol_service).apply {
                builder.setClickableSpan(
                    this, getColor(R.color.color_4FCFFF)
                ) {
                    openWebPage("http://rule.example/rule/preview/user-agreement")
                }
            }
            //隐私政策
            activity.getString(R.string.user_protocol_privacy).apply {
                builder.setClickableSpan(
                    this, getColor(R.color.color_4FCFFF)
                ) {
                    openWebPage("http://rule.example/rule/preview/privacy-policy")
                }
            }
            MessageDialog.BUILDER.create(
                title = activity.getString(R.string.user_protocol_title),
                content = builder,
                leftText = activity.getString(R.string.disagree),
                rightText = activity.getString(R.string.agree),
                leftListener = { buildDetainmentDialog() },
                rightListener = AgreeClickListener.INSTANCE,
                cancelable = false
            ).showDialogIfAbsent(getActivity().supportFragmentManager, "user_protocol")
        }
    }

    private fun openWebPage(url: String) {
        SystemClock.elapsedRealtime().let {
            if (it - lastClickTime <= 1000L)
                return
            lastClickTime = it
        }
        DMRouter.getInstance().build("webview")
            .withValue("url", url)
            .jump()
    }

    /**
     * A nested, not inner, class: it holds no reference to the helper or the activity, so one
     * shared instance can be reused.
     */
    private class AgreeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Writes the key that isProtocolAgreed reads, so helpers created later skip the
            // dialog.
            MmkvStore.putBoolean("agree_user_protocol", true)
            EventDispatcher.post(AgreeEvent())
        }

        companion object {
            val INSTANCE = AgreeClickListener()
        }
    }


    private fun buildDetainmentDialog() {
        MessageDialog.BUILDER.create(
            content = activity.getString(R.string.user_protocol_detainment_content),
            leftText = activity.getString(R.string.cancel),
            rightText = activity.getString(R.string.confirm),
            leftListener = { buildProtocolDialog() },
            rightListener = { getActivity().finish() },
            cancelable = false
        ).showDialogIfAbsent(getActivity().supportFragmentManager, "user_protocol_detainment")
    }


    fun getActivity(): CoreBaseActivity {
        return activity
    }

}
