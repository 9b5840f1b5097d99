package com.ralrotia.base.light

import com.ralrotia.base.light.gl.EglHelper

/**
 * Implemented by code that draws each rendered frame again with the renderer's EglHelper.
 */
interface HelperListener {
    fun renderFrame(helper: EglHelper)
}
