// Stands in for the internal network library under the name base.lib.api.monitor (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package base.lib.api.monitor

typealias RequestMonitor = net.core.http.NetMonitor
