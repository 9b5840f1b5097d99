// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition, native, not served): a
// clip: a media file or a still image for a duration.
package com.tencent.tavkit.composition;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.model.TAVVideoConfiguration;
import com.tencent.tavkit.composition.resource.TAVAssetTrackResource;

public class TAVClip {
    private final TAVAssetTrackResource resource;
    private final CIImage image;
    private final CMTime duration;
    private final TAVVideoConfiguration videoConfiguration = new TAVVideoConfiguration();

    public TAVClip(TAVAssetTrackResource resource) {
        this.resource = resource;
        this.image = null;
        this.duration = null;
    }

    public TAVClip(CIImage image, CMTime duration) {
        this.resource = null;
        this.image = image;
        this.duration = duration;
    }

    public TAVAssetTrackResource getResource() {
        return resource;
    }

    public TAVVideoConfiguration getVideoConfiguration() {
        return videoConfiguration;
    }
}
