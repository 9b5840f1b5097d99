/*
 * Keeps the screen on only while the activity is resumed: onResume adds the keep-screen-on flag
 * and onPause clears it.
 */
package com.ralrotia.orange.dance

import android.view.WindowManager
import com.ralrotia.orange.base.OBaseFragmentActivity

abstract class DanceActivity: OBaseFragmentActivity() {

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
