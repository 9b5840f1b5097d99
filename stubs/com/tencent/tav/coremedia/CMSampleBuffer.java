// Stands in for the TAV video-editing SDK (com.tencent.tav.coremedia, native, not served): a
// rendered frame.
package com.tencent.tav.coremedia;

public class CMSampleBuffer {
    private final CMTime time;
    private final TextureInfo textureInfo;
    private final boolean newFrame;

    public CMSampleBuffer(CMTime time, TextureInfo textureInfo, boolean newFrame) {
        this.time = time;
        this.textureInfo = textureInfo;
        this.newFrame = newFrame;
    }

    public boolean isNewFrame() {
        return newFrame;
    }

    public TextureInfo getTextureInfo() {
        return textureInfo;
    }
}
