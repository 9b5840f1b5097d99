// Stands in for the TAV video-editing SDK (com.tencent.tav.coremedia, native, not served): a size.
package com.tencent.tav.coremedia;

public class CGSize {
    public float width;
    public float height;

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
