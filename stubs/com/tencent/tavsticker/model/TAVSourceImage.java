// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.model, native, not served): a
// source texture handed to the sticker renderer.
package com.tencent.tavsticker.model;

import com.tencent.tav.coremedia.TextureInfo;

public class TAVSourceImage {
    public final TextureInfo textureInfo;
    public final boolean autoRelease;
    public final int layerIndex;

    public TAVSourceImage(TextureInfo textureInfo, boolean autoRelease, int layerIndex) {
        this.textureInfo = textureInfo;
        this.autoRelease = autoRelease;
        this.layerIndex = layerIndex;
    }
}
