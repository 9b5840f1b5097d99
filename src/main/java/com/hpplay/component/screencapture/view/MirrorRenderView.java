/*
 * Common contract for the render views: expose their EglCore and take the texture matrix and id.
 */
package com.hpplay.component.screencapture.view;

import com.hpplay.component.screencapture.core.EglCore;

public interface MirrorRenderView {
    EglCore getMirrorEglCore();

    void setTexMatrix(float[] matrix);

    void setTextureId(int textureId);
}
