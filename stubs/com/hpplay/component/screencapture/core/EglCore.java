// Stands in for the Lelink SDK's EGL render loop (com.hpplay.component.screencapture.core, not in
// the project): keeps the renderer, the surface it would draw on and whether it renders; no GL
// runs on the host.
package com.hpplay.component.screencapture.core;

import android.opengl.EGLContext;
import android.view.Surface;

public class EglCore {
    private volatile MirrorRender render;
    private volatile int renderMode;
    private volatile Surface surface;
    private volatile EGLContext sharedContext;
    private volatile boolean rendering;

    public void setRender(MirrorRender render) {
        this.render = render;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void attachSurface(Surface surface, EGLContext sharedContext) {
        this.surface = surface;
        this.sharedContext = sharedContext;
    }

    public void startRender() {
        rendering = surface != null && render != null;
    }

    public void pause() {
        rendering = false;
    }

    public void release() {
        rendering = false;
        surface = null;
        render = null;
    }

    public boolean isRendering() {
        return rendering;
    }
}
