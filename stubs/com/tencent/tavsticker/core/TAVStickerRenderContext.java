// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.core, native, not served): the
// sticker renderer. It keeps the stickers and the size; it draws nothing, so renderSticker yields
// no frame.
package com.tencent.tavsticker.core;

import android.opengl.EGLContext;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMSampleBuffer;
import com.tencent.tavsticker.model.TAVSourceImage;
import com.tencent.tavsticker.model.TAVSticker;

import java.util.ArrayList;
import java.util.List;

public class TAVStickerRenderContext {
    private final List<TAVSticker> stickers = new ArrayList<>();
    private final TAVStickerTexture stickerTexture = new TAVStickerTexture();
    private CGSize renderSize;

    public void loadSticker(TAVSticker sticker) {
        stickers.add(sticker);
    }

    public TAVStickerRenderContext copyRenderContext() {
        TAVStickerRenderContext copy = new TAVStickerRenderContext();
        copy.stickers.addAll(stickers);
        copy.renderSize = renderSize;
        return copy;
    }

    public List<TAVSticker> getStickers() {
        return stickers;
    }

    public void setRenderSize(CGSize size) {
        renderSize = size;
    }

    public TAVStickerTexture getStickerTexture() {
        return stickerTexture;
    }

    public CMSampleBuffer renderSticker(long timeMs, List<TAVSourceImage> images, EGLContext eglContext) {
        return null;
    }

    public void release() {
        stickers.clear();
    }
}
