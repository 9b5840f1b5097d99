// Stands in for the TAV video-editing SDK (com.tencent.tav.coremedia, native, not served): a time
// range [start, start + duration).
package com.tencent.tav.coremedia;

public class CMTimeRange {
    public final CMTime start;
    public final CMTime duration;

    public CMTimeRange(CMTime start, CMTime duration) {
        this.start = start;
        this.duration = duration;
    }

    public static CMTimeRange fromSeconds(float start, float duration) {
        return new CMTimeRange(new CMTime(Math.round(start * 1000000.0), 1000000),
                new CMTime(Math.round(duration * 1000000.0), 1000000));
    }

    public boolean containsTime(CMTime time) {
        long t = time.getTimeUs();
        long s = start.getTimeUs();
        return t >= s && t < s + duration.getTimeUs();
    }
}
