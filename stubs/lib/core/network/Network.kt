// Stands in for the internal network library under the name lib.core.network (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package lib.core.network

typealias NetworkRequest = net.core.http.NetRequest
typealias NetworkCallback = net.core.http.NetCallback
typealias NetworkResponse = net.core.http.NetResponse
typealias NetworkError = net.core.http.NetError
typealias RequestSender = net.core.http.NetClient
