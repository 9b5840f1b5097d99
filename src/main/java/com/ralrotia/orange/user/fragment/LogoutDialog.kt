/*
 * A dialog fragment that shows a logout panel with a clickable rules link, along with a second
 * reason panel. tvCancel swaps to the reason panel and tvConfirm only dismisses. Tapping the
 * title, subtitle or hint clears the session, reports an event and then dismisses.
 */
package com.ralrotia.orange.user.fragment

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.getColor
import com.ralrotia.base_util.ext.setClickableSpan
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport.MainCoroutineSupportHelpers
import com.ralrotia.orange.R
import com.ralrotia.orange.databinding.DialogLogoutBinding
import com.ralrotia.orange.report.ReportFacade.sendEvent
import com.ralrotia.orange.user.UserViewModel
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogoutDialog : FragmentBase(), View.OnClickListener {
    private val viewModel: UserViewModel by viewModels()

    private lateinit var binding: DialogLogoutBinding

    /**
     * onClick compares the clicked view with the binding's views, so binding must be assigned
     * before any click can arrive.
     */
    override fun createContentView(inflater: LayoutInflater): View {
        binding = DialogLogoutBinding.inflate(inflater)

        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.tvSubtitle.setOnClickListener(this)
        binding.tvHint.setOnClickListener(this)

        initLogoutText()
        return binding.root
    }

    private fun initLogoutText() {
        // The clickable span covers the part of the text that matches the title string, and taps
        // on it open the rules page.
        val builder: SpannableStringBuilder = SpannableStringBuilder(getString(R.string.user_protocol_logout))
        builder.setClickableSpan(
            getString(R.string.user_protocol_logout_title),
            color = getColor(R.color.text_describe),
            onClickAction = RuleLinkAction
        )
        // Without LinkMovementMethod, taps on the span would not reach its click action.
        binding.logoutContent.movementMethod = LinkMovementMethod.getInstance()
        binding.logoutContent.text = builder
    }

    override fun onClick(v: View?) {
        // Matching is by view equality, so a click from any other view does nothing.
        when(v) {
            // switch to the logout reason panel
            binding.tvCancel -> {
                binding.rlApplyLogout.visibility = View.GONE
                binding.rlReasonLogout.visibility = View.VISIBLE
            }
            // close dialog
            binding.tvConfirm -> {
                dismiss()
            }
            binding.tvTitle, binding.tvSubtitle, binding.tvHint -> {
                // The event is sent only if logout returns without throwing. onFinally dismisses
                // the dialog whether or not logout succeeds.
                with(MainCoroutineSupportHelpers) {
                    this@LogoutDialog.launchInScope(
                        uiContext,
                        onFinally = {
                            dismiss()
                        }, block = {
                            viewModel.logout()
                            sendEvent("unlogin")
                        })
                }
            }
        }
    }

    /**
     * As a stateless object, the link action holds no reference to the dialog. It routes to the
     * webview page with a fixed rules URL.
     */
    private object RuleLinkAction: () -> Unit {
        override fun invoke() {
            DMRouter.getInstance()
                .build("webview")
                .withValue("url", "http://rule.example/rule/preview/00000000-0000-0000-0000-000000000000")
                .jump()
        }
    }
}
