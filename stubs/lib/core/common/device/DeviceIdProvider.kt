// Stands in for lib.core.common.device (not served): the function that gives the device id the
// network client sends with each request.
package lib.core.common.device

import androidx.arch.core.util.Function

object DeviceIdProvider {
    @JvmStatic var deviceIdFunction: Function<String, String>? = null
}
