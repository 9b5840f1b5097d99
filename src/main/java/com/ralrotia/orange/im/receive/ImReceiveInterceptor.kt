/*
 * Lets a caller replace a message before dispatch, or return null to drop it.
 */
package com.ralrotia.orange.im.receive

interface ImReceiveInterceptor {
    suspend fun intercept(msg: ImReceiveCustomMsg): ImReceiveCustomMsg?
}
