// Stands in for the SuperPlayer SDK's video view (com.tencent.superplayer.view, not served): a
// plain
// dark view, since the stand-in player decodes no pictures.
package com.tencent.superplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SPlayerVideoView extends View implements ISPlayerVideoView {
    private int xyAxis;

    public SPlayerVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setXYaxis(int type) {
        xyAxis = type;
    }
}
