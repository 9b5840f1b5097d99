// Stands in for material 1.3+'s CircularProgressIndicator: the pinned material 1.2.1 (the newest
// whose resources Debian's aapt accepts) has no progressindicator package. A plain determinate
// ProgressBar, enough for the record screen's compose progress (setProgress 0..100).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
        setMax(100);
    }
}
