// Stands in for the Lelink SDK's GL mirror renderer (com.hpplay.component.screencapture.core, not
// in the project): keeps the texture and its matrix; draws nothing (no GL on the host).
package com.hpplay.component.screencapture.core;

public class TextureRender implements MirrorRender {
    public final int width;
    public final int height;
    public final int rotation;
    private volatile float[] texMatrix;
    private volatile int textureId;

    public TextureRender(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public void setTexMatrix(float[] matrix) {
        texMatrix = matrix;
    }

    @Override
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public float[] getTexMatrix() {
        return texMatrix;
    }

    public int getTextureId() {
        return textureId;
    }
}
