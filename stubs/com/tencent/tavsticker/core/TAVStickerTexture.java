// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.core, native, not served): the
// texture a sticker renderer draws into.
package com.tencent.tavsticker.core;

public class TAVStickerTexture {
    /** Waits for the next drawn image; the stand-in draws synchronously, so there is none to wait for. */
    public boolean awaitNewImage(long timeoutMs) {
        return true;
    }
}
