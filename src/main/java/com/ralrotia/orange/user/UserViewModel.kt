/*
 * Exposes logout by clearing the session through the injected SessionManager; logout suspends, so
 * callers run it in a coroutine.
 */
package com.ralrotia.orange.user

import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.groupx.user.manager.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userManager: SessionManager
) : CoroutineViewModel() {
    suspend fun logout() {
        userManager.clearSession()
    }
}
