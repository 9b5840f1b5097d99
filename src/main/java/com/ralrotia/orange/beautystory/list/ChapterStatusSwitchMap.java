/*
 * Gives FcgiCzStoryMode.ChapterStatus constants int case numbers for a switch: Unlocked becomes 1
 * and TimeNoReachLock becomes 2.
 */
package com.ralrotia.orange.beautystory.list;

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode;

// Maps ChapterStatus ordinals to switch case indices
public final class ChapterStatusSwitchMap {
    /**
     * Indexed by ordinal and sized to the enum, so any other ChapterStatus constant reads 0 and
     * matches no numbered case.
     */
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$ChapterStatus = new int[FcgiCzStoryMode.ChapterStatus.values().length];

    static {
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$ChapterStatus[FcgiCzStoryMode.ChapterStatus.Unlocked.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$ChapterStatus[FcgiCzStoryMode.ChapterStatus.TimeNoReachLock.ordinal()] = 2;
    }
}
