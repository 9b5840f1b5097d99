// Stands in for the internal base-info library under the name base.lib.info (not served): the same
// registry as app.base.info.BaseInfo.
package base.lib.info

typealias BaseInfo = app.base.info.BaseInfo
