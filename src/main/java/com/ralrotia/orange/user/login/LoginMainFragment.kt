/*
 * Shows the main login choices: a phone button that routes to quick_login and a WeChat button that
 * asks the view model to fetch user info. Both buttons first require the protocol checkbox to be
 * ticked, otherwise a tip toast appears. Each accepted click is reported as a login_click event
 * with its type. Background music plays while the fragment is resumed.
 */
package com.ralrotia.orange.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.groupx.user.login.LoginViewModel
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.databinding.LoginMainFragmentBinding
import com.ralrotia.orange.report.ReportProxy
import com.ralrotia.orange.sound.SoundPoolManager
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginMainFragment : LoginFragmentBase() {
    /**
     * Assigned in onCreateView; onViewCreated relies on it being set first.
     */
    private lateinit var binding: LoginMainFragmentBinding

    private val viewModel by viewModels<LoginViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginMainFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Paired with onResume, so the track stops whenever the screen leaves the foreground and
     * restarts on return.
     */
    override fun onPause() {
        super.onPause()
        SoundPoolManager.stopPlaying()
    }


    override fun onResume() {
        super.onResume()
        SoundPoolManager.playAsset("mp3/Back_Planet_Hollywood.mp3")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.flPhoneLogin.setTimeLimitClickListener {
            if (binding.protocolLayout.getAgreed()) {
                reportLoginClick("phone")
                DMRouter.getInstance().build("quick_login").jump()
            } else {
                ToastHelper.showInfoToast(getString(R.string.login_agree_user_protocol_tip))
            }

        }
        binding.flWxLogin.setTimeLimitClickListener {
            if (binding.protocolLayout.getAgreed()) {
                // WeChat login needs the app installed; otherwise a toast explains and nothing is
                // reported.
                if (viewModel.isWeChatInstalled) {
                    reportLoginClick("wechat")
                    launchInScope(toastContext) {
                        viewModel.fetchUserInfo()
                    }
                } else {
                    ToastHelper.showInfoToast(getString(R.string.user_not_has_wx))
                }
            } else {
                ToastHelper.showInfoToast(getString(R.string.login_agree_user_protocol_tip))
            }
        }

    }

    /**
     * Sends type phone or wechat under the login_click event name.
     */
    private fun reportLoginClick(type: String) {
        ReportProxy.reportEvent("login_click", mapOf("type" to type))
    }
}
