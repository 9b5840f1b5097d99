/*
 * Wraps the raw bytes of a custom message queued for decoding.
 */
package com.ralrotia.orange.im.receive

class CustomRawData(val customData: ByteArray)
