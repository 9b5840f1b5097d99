// Stands in for the internal network library under the name lib.net.monitor (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package lib.net.monitor

typealias NetException = net.core.error.LogEntry
