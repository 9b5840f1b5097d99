/*
 * Builds a horizontal row of a tap-to-toggle checkbox image and small text with links to the user
 * agreement and privacy policy, and login screens read its agreed flag before proceeding. The text
 * is built once in init, and setQuickLoginProtocol later replaces it with a version that adds a
 * carrier-specific agreement. All link taps go through openWebPage, which shares one debounce
 * timestamp and opens the webview route.
 */
package com.ralrotia.orange.user.login

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrotia.base_util.ext.dpToPxInt
import com.ralrotia.base_util.ext.setClickableSpan
import com.ralrotia.groupx.user.quick.supplier.CarrierSupplier
import com.ralrotia.groupx.user.quick.supplier.getTypeStr
import com.ralrotia.orange.R
import com.ralrotia.route.DMRouter

class LoginProtocolLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    LinearLayout(context, attrs, style) {
    private val checkBox: ImageView = ImageView(context)
    private val textView: TextView = TextView(context)
    /**
     * Starts unticked; only the checkbox click and setAgree change it.
     */
    private var agreed: Boolean = false
    /**
     * Time of the last accepted link tap, on the elapsedRealtime clock.
     */
    private var lastClickTime: Long = 0L
    private val userProtocolText = context.getString(R.string.user_protocol)
    private val privacyProtocolText = context.getString(R.string.user_protocol_privacy)
    /**
     * Both link titles are formatted into the sentence, and the same strings are passed when
     * attaching the clickable spans.
     */
    private val loginProtocolText =
        context.getString(R.string.login_protocol, userProtocolText, privacyProtocolText)

    fun getAgreed() = agreed

    /**
     * Changes only the flag; the icon shows the new state after the next refreshCheckBox call.
     */
    fun setAgree(value: Boolean) {
        agreed = value
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        checkBox.setPadding(8.dpToPxInt(), 0, 8.dpToPxInt(), 2.dpToPxInt())
        checkBox.setOnClickListener {
            agreed = !agreed
            refreshCheckBox()
        }
        textView.textSize = 10f
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_60_alpha_white))
        textView.gravity = Gravity.CENTER
        val builder = SpannableStringBuilder(loginProtocolText)
        setClickableSpans(builder)
        // LinkMovementMethod is what makes clickable spans in a TextView respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
        refreshCheckBox()
        addView(checkBox)
        addView(textView)
    }

    private fun setClickableSpans(builder: SpannableStringBuilder) {
        userProtocolText.apply {
            builder.setClickableSpan(
                this
            ) {
                openWebPage("http://rule.example/rule/preview/user-agreement")
            }
        }
        privacyProtocolText.apply {
            builder.setClickableSpan(
                this
            ) {
                openWebPage("http://rule.example/rule/preview/privacy-policy")
            }
        }
    }

    private fun openWebPage(url: String) {
        SystemClock.elapsedRealtime().let {
            // Taps within 1000 ms of the last accepted one are dropped: if a tap is accepted at
            // 5000, a tap at 5800 gives 800 and is ignored, while one at 6001 opens the page. The
            // timestamp updates only on accepted taps.
            if (it - lastClickTime <= 1000L)
                return
            lastClickTime = it
        }
        DMRouter.getInstance().build("webview")
            .withValue("url", url)
            .jump()
    }

    /**
     * Rebuilds the whole text from a fresh builder, so the user and privacy spans must be attached
     * again before the carrier link.
     */
    fun setQuickLoginProtocol(supplier: CarrierSupplier) {
        val text = context.getString(R.string.quick_login_protocol, supplier.getTypeStr())
        val builder = SpannableStringBuilder(
            context.getString(
                R.string.login_protocol_quick_login,
                userProtocolText,
                privacyProtocolText,
                text
            )
        )
        setClickableSpans(builder)
        builder.setClickableSpan(text) {
            // 按运营商类型打开对应的认证服务协议
            when (supplier.getType()) {
                1 -> {
                    openWebPage("https://wap.cmpassport.com/resources/html/contract.html")
                }
                2 -> {
                    openWebPage("https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
                }
                3 -> {
                    openWebPage("https://e.189.cn/sdk/agreement/show.do?order=2&type=main&appKey=&hidetop=true&returnUrl=")
                }
            }
        }
        textView.text = builder
    }

    private fun refreshCheckBox() {
        checkBox.setImageResource(
            if (agreed) R.drawable.ic_icon_toast_right
            else R.drawable.ic_icon_checkbox_unclick
        )
    }
}
