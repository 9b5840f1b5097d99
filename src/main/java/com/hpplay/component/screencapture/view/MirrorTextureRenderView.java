/*
 * Displays a texture by having an EglCore draw onto a TextureView's SurfaceTexture. The
 * EGL-context constructor stores the context, builds a TextureRender and registers
 * TextureListener, which wraps the texture in a Surface and attaches it to the EglCore once it is
 * available. Texture id and matrix updates go straight to the render.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.TextureView;

import com.hpplay.component.screencapture.core.EglCore;
import com.hpplay.component.screencapture.core.MirrorRender;
import com.hpplay.component.screencapture.core.TextureRender;

public class MirrorTextureRenderView extends TextureView implements MirrorRenderView {

    private static final String TAG = "MirrorTextureRenderView";
    /**
     * Read by TextureListener and passed to attachSurface along with the wrapped surface.
     */
    EGLContext mEglContext;
    EglCore mMirrorEglCore;
    private MirrorRender mMirrorRender;

    public MirrorTextureRenderView(Context context, EGLContext eglContext, int width, int height) {
        this(context, eglContext, width, height, 0);
    }

    public MirrorTextureRenderView(Context context, EGLContext eglContext, int width, int height, int rotation) {
        // Field initializers, including surfaceTextureListener, run during this call, so the
        // listener is non-null by the time init() registers it.
        this(context, null);
        mEglContext = eglContext;
        mMirrorRender = new TextureRender(width, height, rotation);
        init();
    }

    /**
     * Constructors that take attributes never call init(), leaving mMirrorEglCore and
     * mMirrorRender null; the null checks below cover that case.
     */
    public MirrorTextureRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirrorTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        mMirrorEglCore = new EglCore();
        mMirrorEglCore.setRender(mMirrorRender);
        mMirrorEglCore.setRenderMode(0);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    @Override
    public EglCore getMirrorEglCore() {
        return mMirrorEglCore;
    }

    @Override
    public void setTexMatrix(float[] mat) {
        if (mMirrorRender != null) {
            mMirrorRender.setTexMatrix(mat);
        }
    }

    @Override
    public void setTextureId(int textureId) {
        if (mMirrorRender != null) {
            mMirrorRender.setTextureId(textureId);
        }
    }

    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureListener(this);
}
