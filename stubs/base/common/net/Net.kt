// Stands in for the internal network library under the name base.common.net (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package base.common.net

typealias NetRequest = net.core.http.NetRequest
typealias NetCallback = net.core.http.NetCallback
typealias NetResponse = net.core.http.NetResponse
typealias NetError = net.core.http.NetError
typealias NetClient = net.core.http.NetClient
