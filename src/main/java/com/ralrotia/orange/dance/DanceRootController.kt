/*
 * Exposes show, hide and offset-based layout hooks for a dance root view.
 */
package com.ralrotia.orange.dance

import android.view.ViewGroup

class DanceRootController(root: ViewGroup) {

    fun show() {

    }

    fun updateLayout(offsetX: Float, offsetY: Float, animate: Boolean) {

    }

    fun hide() {
    }
}
