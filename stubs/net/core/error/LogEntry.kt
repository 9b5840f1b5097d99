// Stands in for the internal network library's error type (net.core.error, not served): the one
// exception that every network client throws and core_lib's launcher catches. data is the sub-code
// (or error type) that came with the error; extra is the client's own error object.
package net.core.error

open class LogEntry(val code: Int, val errorMsg: String?, val data: Any?, val extra: Any?) : Exception(errorMsg) {
    constructor(code: Int, subCode: Int, errorMsg: String?, extra: Any?) : this(code, errorMsg, subCode, extra)

    val subCode: Int get() = (data as? Number)?.toInt() ?: data?.toString()?.toIntOrNull() ?: 0
}
