/*
 * Long-press callback that does nothing, passed where long presses are ignored.
 */
package com.ralrotia.orange.adapter

object NoOpCellLongClick : (Int, Any) -> Unit {
    override fun invoke(p1: Int, p2: Any) {}
}
