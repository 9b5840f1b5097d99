// Stands in for the app-info library's BaseInfo under the name base.common.info: the one in base.lib.info.
package base.common.info

typealias BaseInfo = base.lib.info.BaseInfo
