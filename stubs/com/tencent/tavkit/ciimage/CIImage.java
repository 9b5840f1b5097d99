// Stands in for the TAV video-editing SDK (com.tencent.tavkit.ciimage, native, not served): an
// image (a bitmap or a texture) with its size.
package com.tencent.tavkit.ciimage;

import android.graphics.Bitmap;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.TextureInfo;

public class CIImage {
    private final Bitmap bitmap;
    private final TextureInfo textureInfo;
    private final CGSize size;

    public CIImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.textureInfo = null;
        this.size = bitmap == null ? new CGSize(0, 0) : new CGSize(bitmap.getWidth(), bitmap.getHeight());
    }

    public CIImage(TextureInfo textureInfo) {
        this.bitmap = null;
        this.textureInfo = textureInfo;
        this.size = new CGSize(textureInfo.width, textureInfo.height);
    }

    public CGSize getSize() {
        return size;
    }

    public TextureInfo getDrawTextureInfo() {
        return textureInfo;
    }

    /** Composites this image over the given one; the stand-in keeps the background as it is. */
    public CIImage imageByCompositingOverImage(CIImage background) {
        return background;
    }
}
