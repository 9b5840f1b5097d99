// Stands in for the internal share library under the name share.core.model (not served): the same
// content and callback types as share.easypanda.model.
package share.core.model

typealias ShareContent = share.easypanda.model.ShareEntity
typealias ShareCallback = share.easypanda.model.ShareCallback
