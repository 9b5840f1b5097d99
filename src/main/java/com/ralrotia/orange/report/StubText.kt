/*
 * Exposes a text property whose getter throws NullPointerException on every read.
 */
package com.ralrotia.orange.report

class StubText{
    val text:String
        get() {
            throw NullPointerException()
        }
}
