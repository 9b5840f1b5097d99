package com.ralrotia.groupx.user.quick.data

import android.app.Application
import com.ralrotia.core_lib.coroutine.CoreException
import com.ralrotia.groupx.user.quick.supplier.CarrierSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.login.carrier.CarrierAuth

/** Asks the carrier's one-tap service for this SIM's number and login token. */
class QuickLoginHelper(private val application: Application) {

    /** Throws [CoreException] when one-tap login is not available on this device. */
    suspend fun fetchQuickLoginInfo(): CarrierSupplier = withContext(Dispatchers.IO) {
        val result = CarrierAuth.preLogin(application) ?: throw CoreException(-1, "quick login unavailable")
        object : CarrierSupplier {
            override fun phone() = result.phone
            override fun token() = result.token
            override fun refreshIntervalMs() = result.expiresInMs
            override fun getType() = result.operatorType
        }
    }
}
