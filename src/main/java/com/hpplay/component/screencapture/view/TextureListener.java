/*
 * Starts rendering for a MirrorTextureRenderView when its SurfaceTexture becomes available,
 * wrapping it in a Surface for the EglCore, and releases that Surface when the texture is
 * destroyed.
 */
package com.hpplay.component.screencapture.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.hpplay.component.common.utils.CLog;

class TextureListener implements TextureView.SurfaceTextureListener {
    final MirrorTextureRenderView owner;
    private Surface mSurface;

    TextureListener(MirrorTextureRenderView view) {
        owner = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CLog.i("MirrorTextureRenderView", ">>>>>onSurfaceTextureAvailable>>>>>");
        if (owner.mMirrorEglCore != null) {
            Surface surface1 = new Surface(surface);
            // Kept so the wrapper can be released in onSurfaceTextureDestroyed.
            mSurface = surface1;
            owner.mMirrorEglCore.attachSurface(surface1, owner.mEglContext);
            owner.mMirrorEglCore.startRender();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        CLog.i("MirrorTextureRenderView", ">>>>>onSurfaceTextureSizeChanged>>>>>");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        CLog.i("MirrorTextureRenderView", ">>>>>onSurfaceTextureDestroyed>>>>>");
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Called each time the texture receives a new frame, so this logs once per frame.
        CLog.i("MirrorTextureRenderView", ">>>>>onSurfaceTextureUpdated>>>>>");
    }
}
