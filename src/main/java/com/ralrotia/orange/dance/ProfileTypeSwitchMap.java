/*
 * Lookup table from EffectSettings.EffectType ordinals to small case numbers, filled once when the
 * class loads.
 */
package com.ralrotia.orange.dance;

import com.ralrotia.orange.dance.profile.EffectSettings;

/**
 * Switch map from {@link EffectSettings.EffectType} ordinals to switch case indices.
 */
public final class ProfileTypeSwitchMap {
    /**
     * Sized from values() so every ordinal is a valid index; BEAUTY maps to 1, BG_SEG to 2, and
     * any other constant stays 0.
     */
    public static final int[] $SwitchMap$com$demeter$orange$dance$profile$EffectSettings$EffectType = new int[EffectSettings.EffectType.values().length];

    static {
        $SwitchMap$com$demeter$orange$dance$profile$EffectSettings$EffectType[EffectSettings.EffectType.BEAUTY.ordinal()] = 1;
        $SwitchMap$com$demeter$orange$dance$profile$EffectSettings$EffectType[EffectSettings.EffectType.BG_SEG.ordinal()] = 2;
    }
}
