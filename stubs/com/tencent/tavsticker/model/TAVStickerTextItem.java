// Stands in for the TAV video-editing SDK (com.tencent.tavsticker.model, native, not served): an
// editable text layer of a sticker.
package com.tencent.tavsticker.model;

public class TAVStickerTextItem {
    private String text = "";
    private int textColor;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
