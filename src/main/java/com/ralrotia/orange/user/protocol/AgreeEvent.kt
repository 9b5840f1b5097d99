/*
 * Empty marker posted through EventDispatcher once the user accepts the protocol.
 */
package com.ralrotia.orange.user.protocol

class AgreeEvent
