/*
 * Receives a decoded message chosen by its category and action type.
 */
package com.ralrotia.orange.im.receive

interface ImReceiveActionHandler {
    suspend fun handle(msg: ImReceiveCustomMsg)
}
