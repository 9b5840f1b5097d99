// Stands in for the internal network library under the name lib.core.api.monitor (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package lib.core.api.monitor

typealias RequestMonitor = net.core.http.NetMonitor
