// Stands in for material 1.3+'s LinearProgressIndicator: the pinned material 1.2.1 has no
// progressindicator package. A plain determinate horizontal ProgressBar, enough for the story
// chapter screen's scroll progress (setProgress(value, animated)).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }
}
