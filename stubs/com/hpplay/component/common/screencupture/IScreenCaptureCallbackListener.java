// Stands in for the Lelink SDK's screen-capture output interface
// (com.hpplay.component.common.screencupture, not served): where the project's mirror encoders
// deliver encoded frames (on the sender side the SDK would send them to the receiver).
package com.hpplay.component.common.screencupture;

import java.nio.ByteBuffer;

public interface IScreenCaptureCallbackListener {
    void onStart(int type);

    void onStop(int type);

    void onVideoDataCallback(ByteBuffer data, int width, int height, int type, long pts);
}
