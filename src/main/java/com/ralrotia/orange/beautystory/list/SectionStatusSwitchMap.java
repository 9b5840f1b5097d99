/*
 * Gives FcgiCzStoryMode.SectionStatus constants int case numbers for a switch: UnlockAndNoReach
 * becomes 1 and UnlockAndReach becomes 2.
 */
package com.ralrotia.orange.beautystory.list;

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode;

// Maps SectionStatus ordinals to switch case indices
public final class SectionStatusSwitchMap {
    /**
     * Sized to the enum and indexed by ordinal; any other SectionStatus constant stays 0 and
     * matches no numbered case.
     */
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$SectionStatus = new int[FcgiCzStoryMode.SectionStatus.values().length];

    static {
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$SectionStatus[FcgiCzStoryMode.SectionStatus.UnlockAndNoReach.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$SectionStatus[FcgiCzStoryMode.SectionStatus.UnlockAndReach.ordinal()] = 2;
    }
}
