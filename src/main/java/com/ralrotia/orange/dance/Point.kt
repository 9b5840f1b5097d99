/*
 * Holds a mutable list of float values paired with a double time.
 */
package com.ralrotia.orange.dance

data class Point(val point: MutableList<Float>, val time : Double)
