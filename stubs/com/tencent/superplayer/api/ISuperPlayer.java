// Stands in for the SuperPlayer SDK's player interface (com.tencent.superplayer.api, not served).
package com.tencent.superplayer.api;

import android.content.Context;

public interface ISuperPlayer {
    interface OnVideoPreparedListener {
        void onVideoPrepared(ISuperPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ISuperPlayer player);
    }

    interface OnVideoFrameOutputListener {
        void onVideoFrameOutput(Object frame);
    }

    void openMediaPlayer(Context context, SuperPlayerVideoInfo info, long startPositionMs);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnVideoFrameOutputListener(OnVideoFrameOutputListener listener);

    void setPlaySpeedRatio(float ratio);

    void setLoopback(boolean loop);

    void onPrePlayViewShow();

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    long getDurationMs();

    long getCurrentPositionMs();
}
