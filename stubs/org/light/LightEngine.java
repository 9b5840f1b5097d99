// Stands in for the Light camera-effects SDK (org.light, native, not served): the engine. Its
// licence check always refuses (the app only logs the result); the engine draws nothing.
package org.light;

import android.content.Context;

public class LightEngine {
    /** Licence refused: no licence can be checked here. */
    public static final int AUTH_REFUSED = -1;

    public static int initAuth(Context context, String licensePath, String appId, String entryId) {
        return AUTH_REFUSED;
    }

    public static LightEngine make(Object glContext, Object audioContext, RendererConfig config) {
        return new LightEngine();
    }

    public void setSurface(LightSurface surface) {
    }

    public VideoOutput videoOutput() {
        return new VideoOutput();
    }

    public AudioOutput audioOutput() {
        return new AudioOutput();
    }

    public void setConfig(CameraConfig config) {
    }

    public CameraController setAssetForCamera(LightAsset asset) {
        return new CameraController();
    }

    public void release() {
    }
}
