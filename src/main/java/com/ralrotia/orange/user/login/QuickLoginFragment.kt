/*
 * Offers one-tap carrier login. It first requests the carrier quick-login info and waits for the
 * result inside a coroutine. If no info arrives, it hands over to the "phone_login" route.
 * Otherwise it shows the masked phone number and enables the login button. A login tap requires
 * the protocol to be agreed and then calls quickLogin with the carrier token. Any failure inside
 * that coroutine also falls back to phone login.
 */
package com.ralrotia.orange.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.base_util.ext.setTimeLimitClickListener
import com.ralrotia.groupx.user.quick.QuickLoginViewModel
import com.ralrotia.groupx.user.quick.supplier.CarrierSupplier
import base.lib.common.BaseInfo
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.databinding.QuickLoginFragmentBinding
import com.ralrotia.route.DMRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickLoginFragment : LoginExtraFragmentBase() {
    private lateinit var binding : QuickLoginFragmentBinding
    private val viewModel: QuickLoginViewModel by viewModels()
    private var loginInfo : CarrierSupplier? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuickLoginFragmentBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the request before the coroutine below waits for its result through
        // getQuickLoginInfo.
        viewModel.startQuickInfoReq()
        launchInScope(uiContext) {
            // Dims and disables the button until the info arrives, so a tap can't reach quickLogin
            // while loginInfo is still unset.
            binding.tvLogin.alpha = 0.6f
            binding.tvLogin.isEnabled = false
            loginInfo = viewModel.getQuickLoginInfo()
            if (null == loginInfo) {
                // This is the only jump to "phone_login" that sets needFinishCaller(true).
                DMRouter.getInstance().build("phone_login").needFinishCaller(true).jump()
            } else {
                binding.tvPhone.text = viewModel.maskPhone(loginInfo?.phone() ?: "")
                binding.tvLogin.alpha = 1.0f
                binding.tvLogin.isEnabled = true
            }
        }

        binding.tvLogin.setTimeLimitClickListener {
            // Errors thrown inside the login block send the user to phone login.
            launchInScope(uiContext, onError = {
                DMRouter.getInstance().build("phone_login").jump()
            }) {
                if (!binding.protocolLayout.getAgreed()) {
                    ToastHelper.showInfoToast(getString(R.string.login_agree_server_protocol_tip))
                    // Returns without attempting login, leaving the button usable after the tip is
                    // shown.
                    return@launchInScope
                }
                // Skips login entirely if loginInfo is null.
                loginInfo?.run {
                    viewModel.quickLogin(token(), BaseInfo.getInstance().biz)
                }
            }
        }

        binding.tvSwitchPhone.setTimeLimitClickListener {
            DMRouter.getInstance().build("phone_login").jump()
        }

        binding.ivBack.setTimeLimitClickListener {
            requireActivity().finish()
        }
    }
}
