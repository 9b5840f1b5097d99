/*
 * Wraps the raw bytes of a one-to-one message queued for decoding.
 */
package com.ralrotia.orange.im.receive

class C2cRawData(val customData: ByteArray)
