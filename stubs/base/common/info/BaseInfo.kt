// Stands in for the internal base-info library under the name base.common.info (not served): the
// same
// registry as app.base.info.BaseInfo.
package base.common.info

typealias BaseInfo = app.base.info.BaseInfo
