/*
 * Shared base for sticker video effects, holding the sticker list and a filter base that runs per
 * frame. A filter works on its own copy of a sticker render context. In apply it decides whether
 * to composite, sets the render size on both contexts and hands off to the subclass's
 * compositeStickers. The helpers draw the frame into a cached texture, render stickers at the
 * frame time in milliseconds and wrap the rendered buffer as a CIImage. release frees the cached
 * texture and the copy, plus the source context when the filter created it.
 */
package com.ralrotia.orange.dance.effect.sticker;

import android.util.Pair;

import com.tencent.tav.coremedia.CMSampleBuffer;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.ciimage.CIContext;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;
import com.tencent.tavkit.composition.video.TAVVideoEffect;
import com.tencent.tavkit.utils.ListUtils;
import com.tencent.tavsticker.core.TAVStickerRenderContext;
import com.tencent.tavsticker.model.TAVSourceImage;
import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerMode;

import java.util.List;

class StickerEffectBase {
    /**
     * Read by the list constructor of StickerFilterBase; a null list there throws
     * NullPointerException in the for-each loop.
     */
    protected List<TAVSticker> stickers;

    public void setStickers(List<TAVSticker> stickers) {
        this.stickers = stickers;
    }

    static abstract class StickerFilterBase implements TAVVideoEffect.Filter {
        /**
         * The copy this filter renders with; stickers loaded by the list constructor go into this
         * copy.
         */
        protected final TAVStickerRenderContext renderContext;
        private final TAVStickerRenderContext sourceContext;
        /**
         * Set only by the list constructor, after the delegated constructor returns, so release
         * frees a context this filter created itself.
         */
        private boolean ownsSourceContext;
        /**
         * Pairs the key from textureKey with the texture the frame is drawn into; null until the
         * first renderTexture call.
         */
        private Pair<String, TextureInfo> cachedTexture;

        StickerFilterBase(List<TAVSticker> stickers) {
            // A fresh context becomes the source, and the delegated constructor stores a copy of
            // it in renderContext.
            this(new TAVStickerRenderContext());
            ownsSourceContext = true;
            for (TAVSticker sticker : stickers) {
                renderContext.loadSticker(sticker);
            }
        }

        /**
         * Copies the given context for rendering and keeps the original as sourceContext, which
         * release leaves alone.
         */
        StickerFilterBase(TAVStickerRenderContext renderContext) {
            this.renderContext = renderContext.copyRenderContext();
            sourceContext = renderContext;
        }

        @Override
        public CIImage apply(TAVVideoEffect videoEffect, CIImage ciImage, RenderInfo renderInfo) {
            // The frame passes untouched unless some INACTIVE sticker covers this time. Otherwise
            // the result of compositeStickers is returned.
            if (hasNoInactiveSticker(renderInfo.getTime(), renderContext.getStickers())) {
                return ciImage;
            }
            renderContext.setRenderSize(renderInfo.getRenderSize());
            // Both contexts get the frame's render size, so the source context matches the copy
            // when the size changes between frames.
            sourceContext.setRenderSize(renderInfo.getRenderSize());
            return compositeStickers(ciImage, renderInfo);
        }

        public abstract CIImage compositeStickers(CIImage ciImage, RenderInfo renderInfo);

        protected CIImage bufferToImage(CMSampleBuffer sampleBuffer) {
            // Only a new frame waits, with argument 1000, for the sticker texture's next image; a
            // repeated frame reuses the texture as it is.
            if (sampleBuffer.isNewFrame()) {
                // ensure image
                renderContext.getStickerTexture().awaitNewImage(1000);
            }
            TextureInfo textureInfo = sampleBuffer.getTextureInfo();
            // Alpha mixing is turned off on the texture before it is wrapped as the returned
            // image.
            textureInfo.setMixAlpha(false);
            return new CIImage(textureInfo);
        }

        protected List<TAVSourceImage> buildSourceImages(CIImage ciImage, RenderInfo renderInfo) {
            // Layer 0 is the frame layer that the source image is tagged with.
            int FRAME_STICKER_LAYER = 0;
            return buildLayerSourceImages(ciImage, renderInfo, FRAME_STICKER_LAYER);
        }

        protected List<TAVSourceImage> buildLayerSourceImages(CIImage ciImage, RenderInfo renderInfo, int layer) {
            TextureInfo textureInfo = renderTexture(ciImage, renderInfo);
            List<TAVSourceImage> images = ListUtils.listWithObjects(
                    new TAVSourceImage(textureInfo, true, layer));
            return images;
        }

        protected CMSampleBuffer renderStickerBuffer(RenderInfo renderInfo, List<TAVSourceImage> images) {
            // Converts microseconds to milliseconds by integer division, for example 2,500,000
            // gives 2500 and 1999 gives 1.
            final long time = renderInfo.getTime().getTimeUs() / 1000;
            return renderContext.renderSticker(time,
                    images,
                    renderInfo.getCiContext().getRenderContext().eglContext());
        }

        @Override
        public void release() {
            // Frees the cached texture and the copied context, and sourceContext only when this
            // filter created it; otherwise it belongs to the caller.
            if (cachedTexture != null) {
                releaseCache(cachedTexture);
            }
            renderContext.release();
            if (ownsSourceContext) {
                sourceContext.release();
            }
        }

        /**
         * Reuses the cached texture while the key stays the same; a change such as 1280_720 to
         * 1920_1080 releases the old texture and allocates one at the new size. The frame is then
         * drawn into it on every call.
         */
        private TextureInfo renderTexture(CIImage ciImage, RenderInfo renderInfo) {
            if (isCacheStale(cachedTexture, ciImage)) {
                releaseCache(cachedTexture);
                cachedTexture = createTextureCache(ciImage);
            }
            TextureInfo textureInfo = cachedTexture.second;
            drawToTexture(ciImage, textureInfo, renderInfo);
            return textureInfo;
        }

        private TextureInfo drawToTexture(CIImage ciImage, TextureInfo textureInfo, RenderInfo renderInfo) {
            renderInfo.getCiContext().convertImageToTexture(ciImage, textureInfo);
            return textureInfo;
        }

        private String textureKey(CIImage ciImage) {
            // Gives a key such as "textureId5_1280_720" for a texture-backed image, otherwise the
            // size, such as "1280_720".
            if (ciImage.getDrawTextureInfo() != null) {
                return "textureId" + ciImage.getDrawTextureInfo().textureID + "_"
                        + ciImage.getSize().width + "_" + ciImage.getSize().height;
            }
            return ciImage.getSize().width + "_" + ciImage.getSize().height;
        }

        private boolean isCacheStale(Pair<String, TextureInfo> cache, CIImage ciImage) {
            // A null cache counts as stale, so the first call always creates one.
            return cache == null || !cache.first.equals(textureKey(ciImage));
        }

        private Pair<String, TextureInfo> createTextureCache(CIImage ciImage) {
            TextureInfo textureInfo = CIContext.newTextureInfo(ciImage.getSize());
            String key = textureKey(ciImage);
            return new Pair<>(key, textureInfo);
        }

        // true when no sticker covering the given time is in INACTIVE mode
        private boolean hasNoInactiveSticker(CMTime time, List<TAVSticker> stickers) {
            for (TAVSticker sticker : stickers) {
                CMTimeRange r = sticker.getTimeRange();
                // Since && binds before ||, a sticker is skipped when its range excludes the time
                // or its mode is not INACTIVE. An INACTIVE sticker with range 0 to 5 s at 3 s
                // returns false; at 6 s it is skipped. A null range counts as covering every time,
                // and an empty list returns true.
                if (r != null && !r.containsTime(time) || sticker.getMode() != TAVStickerMode.INACTIVE) continue;
                return false;
            }
            return true;
        }

        private void releaseCache(Pair<String, TextureInfo> cache) {
            // Tolerates a missing cache or texture, so release and renderTexture may call this
            // before anything was cached.
            if (cache == null || cache.second == null) return;
            cache.second.release();
        }
    }
}
