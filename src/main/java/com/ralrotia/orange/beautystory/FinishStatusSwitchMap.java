/*
 * Turns FcgiCzStoryMode.FinishStatus constants into small consecutive case numbers, so a switch
 * can branch on an int looked up by ordinal instead of on the enum itself.
 */
package com.ralrotia.orange.beautystory;

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode;

// Maps FinishStatus ordinals to switch case indices
public final class FinishStatusSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal indexes inside it. Constants not
     * assigned below keep 0, which matches no numbered case. For example, CanPlayNextChapter reads
     * 2 and NextSpecialChapter reads 5.
     */
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus = new int[FcgiCzStoryMode.FinishStatus.values().length];

    static {
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus[FcgiCzStoryMode.FinishStatus.CanPlayNextSection.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus[FcgiCzStoryMode.FinishStatus.CanPlayNextChapter.ordinal()] = 2;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus[FcgiCzStoryMode.FinishStatus.NextConditionNoReach.ordinal()] = 3;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus[FcgiCzStoryMode.FinishStatus.NextConditionWaitTime.ordinal()] = 4;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$FinishStatus[FcgiCzStoryMode.FinishStatus.NextSpecialChapter.ordinal()] = 5;
    }
}
