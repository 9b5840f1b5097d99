package com.ralrotia.base.light

import com.ralrotia.base.light.gl.EglHelper

/**
 * Implemented by code that needs the EglHelper once it is ready.
 */
interface HelperListener {
    fun onHelperReady(helper: EglHelper)
}
