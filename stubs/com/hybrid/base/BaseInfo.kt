// Stands in for the internal base-info library under the name com.hybrid.base (not served): the
// same
// registry as app.base.info.BaseInfo.
package com.hybrid.base

typealias BaseInfo = app.base.info.BaseInfo
