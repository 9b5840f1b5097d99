// Stands in for the SuperPlayer SDK's media description (com.tencent.superplayer.api, not served):
// the URL to play and, if given, the file the player leaves the media in.
package com.tencent.superplayer.api;

public class SuperPlayerVideoInfo {
    public final String url;
    public final int format;
    public final String fileId;
    public final String savePath;

    SuperPlayerVideoInfo(String url, int format, String fileId, String savePath) {
        this.url = url;
        this.format = format;
        this.fileId = fileId;
        this.savePath = savePath;
    }
}
