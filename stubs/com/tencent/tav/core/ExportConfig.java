// Stands in for the TAV video-editing SDK (com.tencent.tav.core, native, not served): the encoder
// settings of an export; it keeps them.
package com.tencent.tav.core;

public class ExportConfig {
    public final int width;
    public final int height;
    public String outputVideoMimeType = "video/avc";
    private int videoBitRate;
    private boolean highProfile;
    private boolean enableBFrame;
    private int videoFrameRate;
    private int videoIFrameInterval;
    private int audioChannelCount;

    public ExportConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVideoBitRate(int bitRate) {
        videoBitRate = bitRate;
    }

    public void setHighProfile(boolean high) {
        highProfile = high;
    }

    public void setEnableBFrame(boolean enable) {
        enableBFrame = enable;
    }

    public void setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
    }

    public void setVideoIFrameInterval(int interval) {
        videoIFrameInterval = interval;
    }

    public void setAudioChannelCount(int count) {
        audioChannelCount = count;
    }

    /** Applies changed settings before a retry; the stand-in encoder has nothing to rebuild. */
    public void reset() {
    }
}
