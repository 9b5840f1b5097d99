/*
 * Starts rendering once a MirrorSurfaceRenderView's surface exists, by attaching that surface,
 * with the view's EGL context, to the view's EglCore.
 */
package com.hpplay.component.screencapture.view;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.hpplay.component.common.utils.CLog;

class SurfaceCallback implements SurfaceHolder.Callback {
    final MirrorSurfaceRenderView owner;

    SurfaceCallback(MirrorSurfaceRenderView owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CLog.i("MirrorSurfaceRenderView", ">>>>>surfaceCreated>>>>>");
        Surface surface = holder.getSurface();
        // Skipped for views built without init(), where no EglCore exists.
        if (owner.mMirrorEglCore != null) {
            owner.mMirrorEglCore.attachSurface(surface, owner.mEglContext);
            owner.mMirrorEglCore.startRender();
        }
    }

    /**
     * Size changes and surface destruction are only logged here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CLog.i("MirrorSurfaceRenderView", ">>>>>surfaceChanged>>>>>");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CLog.i("MirrorSurfaceRenderView", ">>>>>surfaceDestroyed>>>>>");
    }
}
