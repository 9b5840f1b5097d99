// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition.video, native, not
// served): what a filter is told about the frame it renders.
package com.tencent.tavkit.composition.video;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.ciimage.CIContext;

public class RenderInfo {
    private final CMTime time;
    private final CGSize renderSize;
    private final CIContext ciContext;

    public RenderInfo(CMTime time, CGSize renderSize, CIContext ciContext) {
        this.time = time;
        this.renderSize = renderSize;
        this.ciContext = ciContext;
    }

    public CMTime getTime() {
        return time;
    }

    public CGSize getRenderSize() {
        return renderSize;
    }

    public CIContext getCiContext() {
        return ciContext;
    }
}
