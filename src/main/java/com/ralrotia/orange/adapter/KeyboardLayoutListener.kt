/*
 * Infers keyboard visibility on every global layout pass by comparing the root view's height with
 * the bottom of the visible window frame, reporting shown or hidden each time.
 */
package com.ralrotia.orange.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class KeyboardLayoutListener(
    private val activityRootView: View,
    private val listener: KeyboardWatcher.KeyboardListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        activityRootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = activityRootView.rootView.height
        val keypadHeight = screenHeight - r.bottom
        // One third of the root height is the threshold: a height of 2400 with a frame bottom of
        // 1500 gives 900, which is above 800, so the keyboard counts as shown.
        if (keypadHeight > screenHeight / 3) {
            listener.onKeyboardShown(keypadHeight)
        } else {
            listener.onKeyboardHidden()
        }
    }
}
