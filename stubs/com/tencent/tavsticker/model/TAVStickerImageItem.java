// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.model, native, not served): a
// replaceable image layer of a sticker.
package com.tencent.tavsticker.model;

import android.graphics.Bitmap;

public class TAVStickerImageItem {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
