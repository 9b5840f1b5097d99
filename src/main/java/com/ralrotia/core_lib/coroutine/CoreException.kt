/*
 * An exception carrying a code, an optional message and a payload, with the code and message
 * embedded in its own message text.
 */
package com.ralrotia.core_lib.coroutine

open class CoreException(
    code: Int = 0,
    private val msg: String? = null,
    val data: Any? = null
) : Exception("code=$code  msg:$msg") {
    fun getMsg(): String? {
        return msg
    }
}
