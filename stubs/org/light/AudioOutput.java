// Stands in for the Light camera-effects SDK (org.light, native, not served): the audio output.
package org.light;

public class AudioOutput {
    public void release() {
    }
}
