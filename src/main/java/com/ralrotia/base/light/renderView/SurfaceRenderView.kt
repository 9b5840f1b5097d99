/*
 * Shows LightRenderer output in a SurfaceView by passing the holder's surface lifecycle to a
 * GLThread, which owns an EglHelper. Renderer calls are made from GLThread hooks or posted to that
 * thread, so GL work stays off the UI thread.
 */
package com.ralrotia.base.light.renderView

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.ralrotia.base.light.GLThread
import com.ralrotia.base.light.LightRenderer
import com.ralrotia.base.light.gl.EglHelper

class SurfaceRenderView
constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs),
    SurfaceHolder.Callback {

    private val renderer = LightRenderer(context)

    // Each hook calls super first, so GLThread's base handling runs before the renderer's;
    // onSurfaceCreated gives the renderer the EglHelper.
    private val glThread = object : GLThread() {
        override fun onSurfaceCreated(glHelper: EglHelper) {
            super.onSurfaceCreated(glHelper)
            renderer.setFrameListener(glHelper)
            renderer.onSurfaceCreated(null, null)
        }

        override fun onSurfaceDestroyed() {
            super.onSurfaceDestroyed()
            renderer.release()
        }

        override fun onStartRender() {
            super.onStartRender()
            renderer.onDrawFrame(null)
        }
    }

    init {
        holder.addCallback(this)
    }

    fun getRender(): LightRenderer {
        return renderer
    }

    fun getEglHelper(): EglHelper {
        return glThread.getGlHelper()
    }

    // Posted as one task so that renderer.destroy runs before the thread is released.
    fun releaseRender() {
        glThread.post {
            renderer.destroy()
            glThread.release()
        }
    }

    fun pauseRender() {
        glThread.pause()
    }

    fun resumeRender() {
        glThread.resume()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The size is captured in the posted lambda so the renderer is resized on the GL thread.
        glThread.post { renderer.onSurfaceChanged(null, width, height) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        glThread.createSurface(holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        glThread.destroySurface()
    }
}
