// Stands in for the internal app-info library's BaseInfo (not served; also imported as
// base.lib.common.BaseInfo and base.common.info.BaseInfo): the business id sent with requests.
package base.lib.info

class BaseInfo private constructor() {
    @Volatile var biz: String = "CZ"

    companion object {
        private val instance = BaseInfo()
        @JvmStatic fun getInstance() = instance
    }
}
