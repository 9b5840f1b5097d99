// Stands in for the SuperPlayer SDK's factory (com.tencent.superplayer.api, not served).
package com.tencent.superplayer.api;

import android.content.Context;

import com.tencent.superplayer.view.ISPlayerVideoView;
import com.tencent.superplayer.view.SPlayerVideoView;

public final class SuperPlayerFactory {
    private SuperPlayerFactory() {
    }

    public static ISPlayerVideoView createPlayerVideoView(Context context, boolean useTextureView) {
        return new SPlayerVideoView(context);
    }

    /**
     * The scene id and the view are ignored; the SDK player renders into the given view, while
     * this one draws nothing.
     */
    public static ISuperPlayer createMediaPlayer(Context context, int sceneId, ISPlayerVideoView view) {
        return new ClockPlayer();
    }

    public static SuperPlayerVideoInfo createVideoInfoForUrl(String url, int format, String fileId) {
        return new SuperPlayerVideoInfo(url, format, fileId, null);
    }

    public static SuperPlayerVideoInfo createVideoInfoForUrl(String url, int format, String fileId, String savePath) {
        return new SuperPlayerVideoInfo(url, format, fileId, savePath);
    }
}
