// Stands in for the internal network library under the name common.net.http (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package common.net.http

typealias Request = net.core.http.NetRequest
typealias ResponseCallback = net.core.http.ResponseCallback
typealias ResponseBody = net.core.http.NetResponse
typealias Response = net.core.http.NetError
typealias Dispatcher = net.core.http.NetClient
