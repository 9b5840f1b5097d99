// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition.resource, native, not
// served): a media file used as a clip source.
package com.tencent.tavkit.composition.resource;

import com.tencent.tav.coremedia.CMTimeRange;

public class TAVAssetTrackResource {
    private final String path;
    private CMTimeRange sourceTimeRange;

    public TAVAssetTrackResource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setSourceTimeRange(CMTimeRange range) {
        sourceTimeRange = range;
    }
}
