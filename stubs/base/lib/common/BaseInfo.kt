// Stands in for the internal base-info library under the name base.lib.common (not served): the
// same
// registry as app.base.info.BaseInfo.
package base.lib.common

typealias BaseInfo = app.base.info.BaseInfo
