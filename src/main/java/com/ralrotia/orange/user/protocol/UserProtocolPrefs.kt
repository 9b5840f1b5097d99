/*
 * Reads the agreement flag that AgreeClickListener writes under agree_user_protocol.
 */
package com.ralrotia.orange.user.protocol

import com.ralrotia.orange.adapter.MmkvStore

fun isProtocolAgreed() = MmkvStore.getBoolean("agree_user_protocol")
