/*
 * Groups the string resource ids for sending, counting down and resending the login verification
 * code.
 */
package com.ralrotia.groupx.usermodule

import com.ralrotia.orange.R

/** The user module's texts. */
object UserStrings {
    val verifyCodeSend = R.string.login_verify_code_send
    val verifyCodeCountdown = R.string.login_verify_code_countdown
    val verifyCodeResend = R.string.login_verify_code_resend
}
