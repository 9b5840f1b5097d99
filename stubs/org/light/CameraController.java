// Stands in for the Light camera-effects SDK (org.light, native, not served): the handle of a
// template bound to the camera.
package org.light;

public class CameraController {
    public void updateCameraTextureTimestamp(long timestampMs) {
    }

    public void release() {
    }
}
