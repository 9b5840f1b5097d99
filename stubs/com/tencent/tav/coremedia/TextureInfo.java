// Stands in for the TAV video-editing SDK (com.tencent.tav.coremedia, native, not served): a GL
// texture handle.
package com.tencent.tav.coremedia;

public class TextureInfo {
    public final int textureID;
    public final int width;
    public final int height;
    private boolean mixAlpha = true;

    public TextureInfo(int textureID, int width, int height) {
        this.textureID = textureID;
        this.width = width;
        this.height = height;
    }

    public void setMixAlpha(boolean mixAlpha) {
        this.mixAlpha = mixAlpha;
    }

    public void release() {
    }
}
