// Stands in for the TAV video-editing SDK (com.tencent.tav.coremedia, native, not served): a time
// as value over timescale.
package com.tencent.tav.coremedia;

public class CMTime {
    public final long value;
    public final int timescale;

    public CMTime(long value, int timescale) {
        this.value = value;
        this.timescale = timescale;
    }

    public long getTimeUs() {
        return timescale == 0 ? 0 : value * 1000000L / timescale;
    }
}
