// Stands in for the platform video encoder's input surface under the host: MediaCodec's
// createInputSurface is native, and Robolectric's codec (ShadowMediaCodec, kept for everything
// else) answers null there. This gives a Surface over a SurfaceTexture instead, so the project's
// recorder (VideoRecorder) runs on to its EGL and muxer calls. Registered in robolectric.properties.
package host.media;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class InputSurfaceCodec extends ShadowMediaCodec {
    @Implementation
    protected Surface createInputSurface() {
        return new Surface(new SurfaceTexture(0));
    }
}
