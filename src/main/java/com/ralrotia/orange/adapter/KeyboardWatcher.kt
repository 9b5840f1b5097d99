/*
 * Attaches a keyboard listener to a view's tree observer; a null view registers nothing, and each
 * call adds one more observer.
 */
package com.ralrotia.orange.adapter

import android.view.View

object KeyboardWatcher {

    fun addKeyboardListener(view: View?, listener: KeyboardListener) {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            KeyboardLayoutListener(view, listener)
        )
    }

    interface KeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden()
    }
}
