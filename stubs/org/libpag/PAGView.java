// Stands in for libpag's PAGView (org.libpag): the real view renders PAG files with native code.
// This one keeps the file path, repeat count and scale mode, draws a plain shape (a filled oval
// while playing, an outline when idle), and runs a clock: each play cycle lasts CYCLE_MS, and
// listeners hear start, repeat, end (after repeatCount cycles; 0 repeats forever) and cancel.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    /**
     * Each play cycle here lasts this fixed second, whatever path is set; libpag plays each cycle
     * for the loaded file's own duration.
     */
    static final long CYCLE_MS = 1000;

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable cycleEnd = this::onCycleEnd;
    private String path;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int cyclesDone;
    private boolean playing;

    public PAGView(Context context) {
        this(context, null, 0);
    }

    public PAGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeWidth(4f);
    }

    /**
     * Only the string is kept and nothing is loaded, so a missing or broken file goes unnoticed;
     * libpag loads the file at this point.
     */
    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    public String getPath() {
        return path;
    }

    /** The loaded file (its path here), or null when none is set. */
    public Object getComposition() {
        return path;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        cyclesDone = 0;
        invalidate();
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        handler.postDelayed(cycleEnd, CYCLE_MS);
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(cycleEnd);
        invalidate();
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    private void onCycleEnd() {
        cyclesDone++;
        if (repeatCount <= 0 || cyclesDone < repeatCount) {
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(this);
            }
            handler.postDelayed(cycleEnd, CYCLE_MS);
        } else {
            playing = false;
            invalidate();
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycleEnd);
        playing = false;
    }

    /**
     * An oval stands in for the frames that libpag would render from the file.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path == null) {
            return;
        }
        paint.setColor(playing ? Color.rgb(255, 140, 0) : Color.GRAY);
        paint.setStyle(playing ? Paint.Style.FILL : Paint.Style.STROKE);
        float inset = paint.getStrokeWidth();
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
