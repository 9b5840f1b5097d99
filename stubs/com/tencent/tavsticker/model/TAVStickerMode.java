// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.model, native, not served): a
// sticker's edit mode.
package com.tencent.tavsticker.model;

public enum TAVStickerMode {
    ACTIVE, INACTIVE
}
