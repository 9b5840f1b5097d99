// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition.video, native, not
// served): a video effect that makes per-export filters.
package com.tencent.tavkit.composition.video;

import com.tencent.tavkit.ciimage.CIImage;

public interface TAVVideoEffect {
    interface Filter {
        CIImage apply(TAVVideoEffect effect, CIImage image, RenderInfo renderInfo);

        void release();
    }

    Filter createFilter();

    String effectId();
}
