/*
 * Login screen model that reports whether a named app package is installed and forwards user-info
 * fetching and session refresh to LoginManager. It keeps no state beyond the injected Application
 * and manager.
 */
package com.ralrotia.groupx.user.login

import android.app.Application
import android.content.pm.PackageManager
import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val application: Application,
    private val loginManager: LoginManager
) : CoroutineViewModel() {

    val isWeChatInstalled: Boolean
        get() {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // maps to false. The check runs again on every read of the property.
            return try {
                application.packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }


    suspend fun fetchUserInfo(ext: LoginExtInfo = LoginExtInfo(true)): UserInfo {
        return loginManager.fetchUserInfo(ext)
    }

    suspend fun refreshSession() {
        // Passes false to refreshLogin; what the flag controls is decided inside LoginManager.
        loginManager.refreshLogin(false)
    }
}
