// Stands in for the app-info library's BaseInfo under the name base.lib.common: the one in base.lib.info.
package base.lib.common

typealias BaseInfo = base.lib.info.BaseInfo
