package com.ralrotia.commonutils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** Device identifiers for reports. Telephony ids need READ_PHONE_STATE, which the app never holds: "". */
object DeviceInfo {
    /** Whether reports may carry the device ids (set once the user has agreed). */
    private var reportEnabled = false

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getSerial(): String = Build.SERIAL ?: ""

    @JvmStatic
    fun setReportEnabled(enabled: Boolean) {
        reportEnabled = enabled
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun androidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun imei(context: Context): String = ""

    @JvmStatic
    fun imei2(context: Context): String = ""

    @JvmStatic
    fun imsi(context: Context): String = ""
}
