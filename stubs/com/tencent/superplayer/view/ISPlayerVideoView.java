// Stands in for the SuperPlayer SDK's video view (com.tencent.superplayer.view, not served).
package com.tencent.superplayer.view;

public interface ISPlayerVideoView {
    void setXYaxis(int type);
}
