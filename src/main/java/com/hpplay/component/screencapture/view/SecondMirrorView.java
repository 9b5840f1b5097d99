/*
 * Layout that hosts one mirror render view, based on either a SurfaceView or a TextureView, and
 * relays texture updates to it. startRender builds a new render view for the given EGL context and
 * size, clears existing children and posts the add onto the main thread. stopRender releases the
 * view's EglCore and hides the layout, and pauseRender pauses that EglCore. setRenderViewType must
 * be called before startRender to take effect.
 */
package com.hpplay.component.screencapture.view;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.core.EglCore;

public class SecondMirrorView extends RelativeLayout {

    private static final String TAG = "SecondMirrorView";

    public static final int MODE_SURFACE = 1;
    public static final int MODE_TEXTURE = 2;
    /**
     * Any value other than MODE_TEXTURE selects the SurfaceView-based view.
     */
    private int renderViewType = MODE_SURFACE;
    private boolean stopped;
    private MirrorRenderView renderView;
    private Context context;

    public SecondMirrorView(Context context) {
        this(context, null);
    }

    public SecondMirrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondMirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void startRender(EGLContext eglContext, int width, int height) {
        stopped = false;
        setVisibility(View.VISIBLE);
        if (renderViewType == MODE_TEXTURE) {
            renderView = new MirrorTextureRenderView(context, eglContext, width, height);
        } else {
            renderView = new MirrorSurfaceRenderView(context, eglContext, width, height);
        }
        // Old children are removed now, but the new view is added later on the main thread, so for
        // a short time no render view is attached.
        removeAllViews();
        // Context.getMainExecutor exists only from API 28; older versions post through a Handler
        // on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            context.getMainExecutor().execute(new AddViewExecutorTask(this));
        } else {
            new Handler(context.getMainLooper()).post(new AddViewHandlerTask(this));

        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stopRender() {
        stopped = true;
        // renderView keeps its reference after release; a later startRender replaces it.
        if (renderView != null) {
            EglCore core = renderView.getMirrorEglCore();
            if (core != null) {
                core.release();
            }
        }
        setVisibility(View.GONE);
    }

    public void pauseRender() {
        if (renderView != null) {
            EglCore core = renderView.getMirrorEglCore();
            if (core != null) {
                core.pause();
            }
        }
    }

    public Object getRenderView() {
        return renderView;
    }

    public void setRenderViewType(int type) {
        renderViewType = type;
    }

    public void setTexMatrix(float[] mat) {
        if (renderView != null) {
            renderView.setTexMatrix(mat);
        }
    }

    public void setTextureId(int textureId) {
        if (renderView != null) {
            renderView.setTextureId(textureId);
        }
    }

    final void addRenderView() {
        try {
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Adds whichever renderView is current when the task runs; exceptions from addView are
            // logged, not thrown.
            addView((View) renderView, layoutParams);
        } catch (Exception ex) {
            CLog.w(TAG, ex);
        }
    }

}
