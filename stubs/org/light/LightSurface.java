// Stands in for the Light camera-effects SDK (org.light, native, not served): the render target
// wrapping a GL texture.
package org.light;

public class LightSurface {
    private int width;
    private int height;

    private LightSurface(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static LightSurface makeFromTexture(int texture, int width, int height) {
        return new LightSurface(width, height);
    }

    public void updateSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void release() {
    }
}
