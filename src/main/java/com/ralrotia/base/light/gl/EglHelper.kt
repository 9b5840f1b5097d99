/*
 * Holds one EGL display, config, context and window surface for OpenGL ES 2.0 rendering to an
 * Android Surface. initialize must run first, because it fills eglDisplay, eglConfig and
 * eglContext, which createWindowSurface and makeCurrent use later. setWindowSurface replaces the
 * current surface. release tears down the surface before the context and display. makeCurrent
 * binds the context to the calling thread, as EGL does.
 */
package com.ralrotia.base.light.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface
import javax.microedition.khronos.egl.EGL10

class EglHelper {

    private var eglDisplay: EGLDisplay? = null
    private var eglContext: EGLContext? = null
    private var eglSurface: EGLSurface? = null
    private var eglConfig: EGLConfig? = null

    fun getDisplay(): EGLDisplay? {
        return eglDisplay
    }

    /**
     * Requests RGBA8888 with no depth or stencil buffer and keeps only the first match; configs[0]
     * stays null if the display offers none.
     */
    private fun chooseConfig(eglDisplay: EGLDisplay): EGLConfig? {
        val attributes =
            intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, // OpenGL ES 2.0 渲染
                EGL14.EGL_RED_SIZE, 8, // Red颜色 8位
                EGL14.EGL_GREEN_SIZE, 8, // Green颜色 8位
                EGL14.EGL_BLUE_SIZE, 8, // Blue颜色 8位
                EGL14.EGL_ALPHA_SIZE, 8, // Alpha颜色 8位
                EGL14.EGL_DEPTH_SIZE, 0, // 深度 0位
                EGL14.EGL_STENCIL_SIZE, 0, // 模板 0位
                EGL14.EGL_NONE // 结尾
            )

        val configs = arrayOfNulls<EGLConfig>(1) // 保存返回EGL参数
        val numConfigs = IntArray(1) // 记录得到的EGLConfig数量

        val ret =
            EGL14.eglChooseConfig(
                eglDisplay,
                attributes,
                0,
                configs,
                0,
                1,
                numConfigs,
                0
            )
        if (!ret) throw RuntimeException("eglChooseConfig failed")
        return configs[0]
    }

    /**
     * Shares with no other context (EGL_NO_CONTEXT) and asks for client version 2, matching the
     * ES2 bit requested in chooseConfig.
     */
    private fun createContext(
        eglDisplay: EGLDisplay,
        eglConfig: EGLConfig
    ): EGLContext? {
        val attributes =
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        return EGL14.eglCreateContext(
            eglDisplay,
            eglConfig,
            EGL14.EGL_NO_CONTEXT,
            attributes,
            0
        )
    }

    /**
     * Unbinds the context and surfaces first so the surface is not current when it is destroyed; a
     * null or EGL_NO_SURFACE value means there is nothing to do.
     */
    private fun destroySurface() {
        if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent(
                eglDisplay,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            EGL14.eglDestroySurface(eglDisplay, eglSurface)
            eglSurface = null
        }
    }

    /**
     * The context is destroyed before eglTerminate releases the display it belongs to.
     */
    private fun destroyContextAndDisplay() {
        if (eglContext != null) {
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            eglContext = null
        }
        if (eglDisplay != null) {
            EGL14.eglTerminate(eglDisplay)
            eglDisplay = null
        }
    }

    /**
     * Returns a new surface without storing it; only setWindowSurface keeps the result in
     * eglSurface, so any other surface made here belongs to the caller.
     */
    fun createWindowSurface(surface: Surface): EGLSurface? {
        val surfaceAttributes = intArrayOf(EGL14.EGL_NONE)
        return EGL14.eglCreateWindowSurface(
            eglDisplay,
            eglConfig,
            surface,
            surfaceAttributes,
            0
        )
    }

    fun release() {
        destroySurface()
        destroyContextAndDisplay()
    }

    fun initialize() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("eglGetDisplay failed")
        }

        val ret =
            EGL14.eglInitialize(eglDisplay, null, 0, null, 0)
        if (!ret) {
            throw RuntimeException("eglInitialize failed")
        }

        eglConfig = chooseConfig(eglDisplay!!)
        eglContext = createContext(eglDisplay!!, eglConfig!!)
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw RuntimeException("eglCreateContext failed")
        }
    }

    /**
     * Any previous window surface is destroyed first, then the new one is made current with the
     * stored context.
     */
    fun setWindowSurface(surface: Surface) {
        destroySurface()
        eglSurface = createWindowSurface(surface)
        makeCurrent()
    }

    /**
     * Sets the timestamp, in nanoseconds, for the next frame swapped on the given surface.
     */
    fun setPresentationTime(surface: EGLSurface?, nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(eglDisplay, surface, nsecs)
    }

    /**
     * Defaults to the stored window surface; passing another surface from createWindowSurface
     * swaps that one instead.
     */
    fun swapBuffers(surface: EGLSurface? = eglSurface) {
        EGL14.eglSwapBuffers(eglDisplay, surface)
    }

    /**
     * Binds the same surface for both draw and read, together with the single stored context.
     */
    fun makeCurrent(surface: EGLSurface? = eglSurface) {
        EGL14.eglMakeCurrent(eglDisplay, surface, surface, eglContext)
    }

}
