// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition.model, native, not
// served): where and how a clip is placed in the frame.
package com.tencent.tavkit.composition.model;

import com.tencent.tav.coremedia.CGRect;

public class TAVVideoConfiguration {
    public enum TAVVideoConfigurationContentMode {
        aspectFit, aspectFill, scaleToFit
    }

    private TAVVideoConfigurationContentMode contentMode = TAVVideoConfigurationContentMode.aspectFit;
    private CGRect frame;

    public TAVVideoConfigurationContentMode getContentMode() {
        return contentMode;
    }

    public void setContentMode(TAVVideoConfigurationContentMode contentMode) {
        this.contentMode = contentMode;
    }

    public CGRect getFrame() {
        return frame;
    }

    public void setFrame(CGRect frame) {
        this.frame = frame;
    }
}
