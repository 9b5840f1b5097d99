/*
 * Event carrying an RPC error's type and code when the session expires.
 */
package com.ralrotia.orange.util.ext

class RpcErrorEvent(
    val code: Int,
    val errCode: Int
)
