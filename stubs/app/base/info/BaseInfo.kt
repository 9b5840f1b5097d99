// Stands in for the internal base-info library (app.base.info, not served; also imported as
// base.lib.common, base.lib.info, base.common.info and com.hybrid.base, which alias this class):
// reads the AppInfo the app registered with app.event.bus.AppEventBus.
package app.base.info

import app.event.bus.AppEventBus
import common.report.info.AppInfo

class BaseInfo private constructor() {

    /** The registered AppInfo; reading it before the application registers one throws. */
    val appInfoProvider: AppInfo
        get() = checkNotNull(AppEventBus.getInstance().appInfo) { "no AppInfo registered" }

    /** The business id sent with backend requests: the app's build type. */
    val biz: String
        get() = AppEventBus.getInstance().appInfo?.buildType ?: ""

    /** The install's own id (the app keeps it as its stored IMEI stand-in). */
    val uuid: String
        get() = AppEventBus.getInstance().appInfo?.imei ?: ""

    companion object {
        private val instance = BaseInfo()

        @JvmStatic
        fun getInstance(): BaseInfo = instance
    }
}
