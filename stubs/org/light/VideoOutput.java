// Stands in for the Light camera-effects SDK (org.light, native, not served): the video output; it
// renders nothing.
package org.light;

public class VideoOutput {
    public void readSample(long timeUs) {
    }

    public void release() {
    }
}
