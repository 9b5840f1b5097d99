// Stands in for the internal network library under the name lib.model.result (not served): type aliases of
// the one protobuf-over-HTTP client in net.core.http and its one error type net.core.error.LogEntry.
package lib.model.result

typealias LogEntry = net.core.error.LogEntry
