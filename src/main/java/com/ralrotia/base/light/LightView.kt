/*
 * A GLSurfaceView that drives LightRenderer continuously on a GLES 2.0 context with RGBA8888
 * colour and a 16-bit depth buffer. Native libraries load when the class initializes; each
 * instance loads resources and auth first.
 */
package com.ralrotia.base.light

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import com.ralrotia.base.light.gl.LightInitializer

class LightView(context: Context, set: AttributeSet?) : GLSurfaceView(context, set) {
    private val render: LightRenderer = LightRenderer(context)

    companion object {
        init {
            LightInitializer.loadNativeLibraries()
        }
    }

    init {
        LightInitializer.loadResources(context)
        LightInitializer.initAuth(context)
        setupGl()
    }

    private fun setupGl() {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(render)
        renderMode = RENDERMODE_CONTINUOUSLY
    }

    override fun onPause() {
        super.onPause()
        // The renderer owns GL resources, so destroy is queued to run on the GL thread.
        queueEvent(Runnable { render.destroy() })
    }

    fun setCameraCase(cameraCase: CameraCase) {
        render.setCameraCase(cameraCase)
    }

    fun setTemplate(path: String) {
        render.queueLoadAsset(path)
    }
}
