// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.exception, native, not served): a
// sticker that cannot be set up.
package com.tencent.tavsticker.exception;

public class StickerInitializationException extends Exception {
    public StickerInitializationException(String message) {
        super(message);
    }
}
