/*
 * Drives the verification-code screen. Sending a code starts a countdown that blocks further sends
 * until it ends, and then the label switches to a resend prompt. sendEnabled is checked before
 * each request, so taps during the countdown do nothing. Verification is passed straight to
 * LoginManager.
 */
package com.ralrotia.groupx.user.login

import androidx.databinding.ObservableField
import com.ralrotia.commonutils.ColorUtils
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.usermodule.UserStrings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@HiltViewModel
class LoginVerityCodeViewModel @Inject constructor(
    private val loginManager: LoginManager
) : CoroutineViewModel() {

    val countdownText = ObservableField(ColorUtils.getString(UserStrings.verifyCodeSend))
    /**
     * Gate read by sendVerifyCode, false while a countdown runs; only this class changes it.
     */
    private val sendEnabled = ObservableField(true)

    private var countdownJob: Job? = null

    private fun resetCountdown() {
        sendEnabled.set(false)
        // Cancelling the earlier job first keeps two countdowns from writing the label at the same
        // time.
        countdownJob?.cancel()
        countdownJob = launchInScope {
            (59 downTo 0).forEach {
                countdownText.set(ColorUtils.formatString(UserStrings.verifyCodeCountdown, it))
                delay(1000)
            }
            enableResend()
        }
    }

    fun enableResend() {
        sendEnabled.set(true)
        countdownText.set(ColorUtils.getString(UserStrings.verifyCodeResend))
    }

    suspend fun sendVerifyCode(phone: String) {
        if (sendEnabled.get() == false) {
            return
        }
        // The countdown starts before the request, so sending is already locked while the request
        // is in flight.
        resetCountdown()
        loginManager.sendVerifyCode(phone)
    }

    suspend fun verifyCode(phone: String, code: String, ext: LoginExtInfo = LoginExtInfo(true)) {
        loginManager.verifyCode(phone, code, ext)
    }
}
