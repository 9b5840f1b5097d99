/*
 * Lookup table in the compose package from ScoreLevel ordinals to case numbers, holding the same
 * six entries as RatingSwitchMap.
 */
package com.ralrotia.orange.dance.compose;

import com.ralrotia.orange.dance.singledance.ScoreLevel;

/**
 * Switch map from {@link ScoreLevel} ordinals to switch case indices.
 */
public final class EffectRatingSwitchMap {
    /**
     * Sized from values() so each ordinal indexes safely; PREFECT gives 1 up to COMPLETE giving 6,
     * and any unlisted constant reads 0.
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
