/*
 * Keeps carrier quick-login info for the view model's scope. startQuickInfoReq fetches and caches
 * the info, then schedules another fetch after the interval the info supplies, so the fetch
 * repeats. getQuickLoginInfo returns the cache or waits for a running fetch.
 */
package com.ralrotia.groupx.user.quick

import com.ralrotia.core_lib.CoroutineViewModel
import com.ralrotia.core_lib.coroutine.MainCoroutineSupport
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.quick.supplier.CarrierSupplier
import com.ralrotia.groupx.user.quick.data.QuickLoginHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@HiltViewModel
internal class QuickLoginViewModel @Inject constructor(
    private val quickLoginManager: QuickLoginHelper,
    private val loginManager: LoginManager
) : CoroutineViewModel() {
    private var mQuickLoginInfo: CarrierSupplier? = null
    private var mInfoReqJob: Job? = null

    suspend fun getQuickLoginInfo(): CarrierSupplier? {
        val cache = mQuickLoginInfo
        if (cache != null) return cache

        // Returns null when nothing is cached and no fetch is running, for example before
        // startQuickInfoReq or after a failed fetch.
        return mInfoReqJob?.let {
            it.join()
            mQuickLoginInfo
        }
    }
    /**
     * For example, "13812345678" loses indices 3–6 ("1234") and becomes "138****5678", while
     * shorter input is returned unchanged.
     */
    fun maskPhone(phone: String): String = if (phone.length >= 11) {
        StringBuilder(phone).delete(3, 7).insert(
            3,
            "****"
        ).toString()
    } else {
        phone
    }

    suspend fun quickLogin(
        token: String,
        bizId: String,
        ext: LoginExtInfo = LoginExtInfo(true),
    ) {
        loginManager.login(token, bizId, ext)
    }

    fun startQuickInfoReq() {
        mInfoReqJob = MainCoroutineSupport.launchInScope(this, onCompletion = {
            mInfoReqJob = null
        }) {
            val info = quickLoginManager.fetchQuickLoginInfo()
            mQuickLoginInfo = info

            // 等待信息给出的间隔后重新请求
            MainCoroutineSupport.launchInScope(this@QuickLoginViewModel) {
                delay(info.refreshIntervalMs())
                startQuickInfoReq()
            }
        }
    }
}
