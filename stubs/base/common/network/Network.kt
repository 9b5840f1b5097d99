// Stands in for the internal network library under the name base.common.network (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package base.common.network

typealias Request = net.core.http.NetRequest
typealias RequestCallback = net.core.http.NetCallback
typealias Response = net.core.http.NetResponse
typealias RequestError = net.core.http.NetError
typealias RequestSender = net.core.http.NetClient
