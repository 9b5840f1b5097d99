/*
 * Adds a fixed gap between RecyclerView items along one axis: every item gets the spacing on its
 * trailing edge, and every item except the first also gets it on its leading edge.
 */
package com.ralrotia.orange.base.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val spacing: Int,
    private val orientation: Int //0-horizontal
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.childCount
        val position = parent.getChildLayoutPosition(view)
        // Position 0 gets no leading gap, so with spacing 12 the first item has left 0 and right
        // 12, while later items have 12 on both sides, putting adjacent items 24 apart.
        if (position != 0) {
            if (orientation == 0) {
                outRect.left = spacing
            } else {
                outRect.top = spacing
            }
        }
        if (orientation == 0) {
            outRect.right = spacing
        } else {
            outRect.bottom = spacing
        }
    }

}
