// Stands in for the internal core library's device-id hook (lib.core.common.device, not served):
// the app sets the function that turns a key into the device id the libraries send.
package lib.core.common.device

import androidx.arch.core.util.Function

object DeviceIdProvider {
    @JvmStatic
    var deviceIdFunction: Function<String, String>? = null
}
