// Stands in for the internal share library under the name share.sdk.api (not served): the same
// content type as share.easypanda.model.ShareEntity.
package share.sdk.api

typealias ShareInvite = share.easypanda.model.ShareEntity
