// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.model, native, not served): a PAG
// sticker placed on a video. The stand-in cannot read PAG layers, so an initialised sticker offers
// the editable slots its model is known to hold (SLOTS: the app's sticker models, by file name:
// text items, image items), none for any other file; init() refuses a sticker with no file path.
package com.tencent.tavsticker.model;

import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tavsticker.exception.StickerInitializationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TAVSticker {
    /** Editable text and image items per sticker model: dance_info (time, calories, date), dance_top_user_info (days, name; avatar). */
    static final java.util.Map<String, int[]> SLOTS = java.util.Map.of(
            "dance_info.pag", new int[]{3, 0},
            "dance_top_user_info.pag", new int[]{2, 1});

    private final List<TAVStickerTextItem> textItems = new ArrayList<>();
    private final List<TAVStickerImageItem> imageItems = new ArrayList<>();
    private String assetFilePath;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float scale = 1f;
    private boolean autoPlay = true;
    private CMTimeRange timeRange;
    private TAVStickerMode mode = TAVStickerMode.INACTIVE;

    public TAVSticker setAssetFilePath(String path) {
        assetFilePath = path;
        return this;
    }

    public TAVSticker setCenterX(float x) {
        centerX = x;
        return this;
    }

    public TAVSticker setCenterY(float y) {
        centerY = y;
        return this;
    }

    public TAVSticker setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public TAVSticker setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public TAVSticker setTimeRange(CMTimeRange range) {
        timeRange = range;
        return this;
    }

    public TAVSticker init() throws StickerInitializationException {
        if (assetFilePath == null || assetFilePath.isEmpty()) {
            throw new StickerInitializationException("no sticker file");
        }
        textItems.clear();
        imageItems.clear();
        int[] slots = SLOTS.getOrDefault(new java.io.File(assetFilePath).getName(), new int[]{0, 0});
        for (int i = 0; i < slots[0]; i++) {
            textItems.add(new TAVStickerTextItem());
        }
        for (int i = 0; i < slots[1]; i++) {
            imageItems.add(new TAVStickerImageItem());
        }
        return this;
    }

    public List<TAVStickerTextItem> getStickerTextItems() {
        return Collections.unmodifiableList(textItems);
    }

    public List<TAVStickerImageItem> getStickerImageItems() {
        return Collections.unmodifiableList(imageItems);
    }

    public CMTimeRange getTimeRange() {
        return timeRange;
    }

    public TAVStickerMode getMode() {
        return mode;
    }
}
