// Stands in for RealtimeBlurView of the com.github.mmin18:realtimeblurview library (not served),
// which blurs whatever lies behind it; this plain stand-in covers its area with a translucent dark
// overlay instead.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
  private static final int OVERLAY = 0xAA000000;

  public RealtimeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(OVERLAY);
  }
}
