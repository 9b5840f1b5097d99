// Stands in for the TAV video-editing SDK (com.tencent.tavkit.composition, native, not served): a
// composition of video and audio channels with a global effect.
package com.tencent.tavkit.composition;

import com.tencent.tav.coremedia.CGSize;
import com.tencent.tavkit.composition.video.TAVVideoEffect;

import java.util.ArrayList;
import java.util.List;

public class TAVComposition {
    private final List<List<TAVClip>> videoChannels = new ArrayList<>();
    private final List<List<TAVClip>> audioChannels = new ArrayList<>();
    private CGSize renderSize;
    private TAVVideoEffect globalVideoEffect;

    public void setRenderSize(CGSize size) {
        renderSize = size;
    }

    public CGSize getRenderSize() {
        return renderSize;
    }

    public void addVideoChannel(List<TAVClip> channel) {
        videoChannels.add(channel);
    }

    public void addAudioChannel(List<TAVClip> channel) {
        audioChannels.add(channel);
    }

    public List<List<TAVClip>> getVideoChannels() {
        return videoChannels;
    }

    public TAVVideoEffect getGlobalVideoEffect() {
        return globalVideoEffect;
    }

    public void setGlobalVideoEffect(TAVVideoEffect effect) {
        globalVideoEffect = effect;
    }
}
