package com.ralrotia.boot.channel

import android.content.pm.PackageManager
import com.ralrotia.commonutils.ContextHolder

/** The install channel, from the manifest's meta-data "CHANNEL"; null where the build names none. */
object ChannelUtils {
    @JvmStatic
    fun getChannel(): String? {
        val context = ContextHolder.getContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL")
    }
}
