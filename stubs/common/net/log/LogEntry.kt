// Stands in for the internal network library under the name common.net.log (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package common.net.log

typealias LogEntry = net.core.error.LogEntry
