/*
 * Ignores its input and returns the device model, for use as the device-id function.
 */
package com.ralrotia.orange.base

import androidx.arch.core.util.Function
import com.ralrotia.commonutils.DeviceInfo

internal object DeviceModelFunction : Function<String, String> {
    override fun apply(v: String): String {
        return DeviceInfo.getModel()
    }
}
