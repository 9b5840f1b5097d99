// Stands in for the Lelink SDK's GL mirror renderer (com.hpplay.component.screencapture.core, not
// in the project): what draws the captured texture.
package com.hpplay.component.screencapture.core;

public interface MirrorRender {
    void setTexMatrix(float[] matrix);

    void setTextureId(int textureId);
}
