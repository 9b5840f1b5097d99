// Stands in for the TAV video-editing SDK (com.tencent.tavkit.ciimage, native, not served): the
// image renderer; the stand-in draws nothing.
package com.tencent.tavkit.ciimage;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.TextureInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class CIContext {
    private static final AtomicInteger NEXT_TEXTURE = new AtomicInteger(1);
    private final RenderContext renderContext = new RenderContext();

    public static TextureInfo newTextureInfo(CGSize size) {
        return new TextureInfo(NEXT_TEXTURE.getAndIncrement(), (int) size.width, (int) size.height);
    }

    public void convertImageToTexture(CIImage image, TextureInfo texture) {
    }

    public RenderContext getRenderContext() {
        return renderContext;
    }
}
