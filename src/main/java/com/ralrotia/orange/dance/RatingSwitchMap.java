/*
 * Lookup table from ScoreLevel ordinals to case numbers 1 to 6, filled once when the class loads.
 */
package com.ralrotia.orange.dance;

import com.ralrotia.orange.dance.singledance.ScoreLevel;

/**
 * Switch map from {@link ScoreLevel} ordinals to switch case indices.
 */
public final class RatingSwitchMap {
    /**
     * Indexed by ordinal, for example GOOD maps to 3 and COMPLETE to 6; any constant not listed
     * here keeps the array default of 0.
     */
    public static final int[] $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel = new int[ScoreLevel.values().length];

    static {
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.PREFECT.ordinal()] = 1;
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.GREAT.ordinal()] = 2;
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.GOOD.ordinal()] = 3;
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.OK.ordinal()] = 4;
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.MISS.ordinal()] = 5;
        $SwitchMap$com$demeter$orange$dance$singledance$ScoreLevel[ScoreLevel.COMPLETE.ordinal()] = 6;
    }
}
