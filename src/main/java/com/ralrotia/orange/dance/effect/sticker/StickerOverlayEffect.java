/*
 * Sticker effect whose filters composite sticker renders over each video frame. createFilter
 * builds a fresh filter per call, either from the stored render context or from the sticker list.
 * In the list case the filter creates its own context, loads the stickers into its copy and
 * releases that context itself.
 */
package com.ralrotia.orange.dance.effect.sticker;

import com.tencent.tav.coremedia.CMSampleBuffer;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;
import com.tencent.tavkit.composition.video.TAVVideoEffect;
import com.tencent.tavsticker.core.TAVStickerRenderContext;
import com.tencent.tavsticker.model.TAVSticker;

import java.util.List;

/**
 * 动态贴纸，直接覆盖在画面上
 */
public class StickerOverlayEffect extends StickerEffectBase implements TAVVideoEffect {
    private TAVStickerRenderContext renderContext;

    @Override
    public Filter createFilter() {
        // Reads the field once into a local, so the null check and the constructor see the same
        // value.
        TAVStickerRenderContext renderContext = this.renderContext;
        if (renderContext != null) {
            return new StickerOverlayFilter(renderContext);
        } else {
            return new StickerOverlayFilter(stickers);
        }
    }

    @Override
    public String effectId() {
        // The id comes from this object's hashCode in hex, such as StickerOverlayEffect@1b6d3586.
        return "StickerOverlayEffect@" + Integer.toHexString(hashCode());
    }

    private static class StickerOverlayFilter extends StickerFilterBase {
        public StickerOverlayFilter(List<TAVSticker> stickers) {
            super(stickers);
        }

        public StickerOverlayFilter(TAVStickerRenderContext renderContext) {
            super(renderContext);
        }

        @Override
        public CIImage compositeStickers(CIImage ciImage, RenderInfo renderInfo) {
            buildSourceImages(ciImage, renderInfo);
            CMSampleBuffer sampleBuffer = renderStickerBuffer(renderInfo, null);
            // If the render context yields no buffer, the frame is returned unchanged.
            if (sampleBuffer == null) return ciImage;
            CIImage stickerImage = bufferToImage(sampleBuffer);
            stickerImage.imageByCompositingOverImage(ciImage);
            return ciImage;
        }
    }
}
