// Stands in for the TAV video-editing SDK (com.tencent.tavkit.ciimage, native, not served): the GL
// context renderers share.
package com.tencent.tavkit.ciimage;

import android.opengl.EGL14;
import android.opengl.EGLContext;

public class RenderContext {
    public EGLContext eglContext() {
        return EGL14.EGL_NO_CONTEXT;
    }
}
