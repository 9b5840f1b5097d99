/*
 * Gives each DanceType ordinal a case number in the static block, from 1 for All to 11 for Jazz,
 * so a switch can branch on the table entry. Ordinals not set read 0.
 */
package com.ralrotia.orange.dance.singledance;

// Ordinal lookup table for switches over DanceType.
public final class DanceTypeSwitchMap
{
    /**
     * Indexed by ordinal and sized to the whole enum, so any DanceType value is a valid index.
     */
    public static final int[] $SwitchMap$com$demeter$orange$dance$singledance$DanceType = new int[DanceType.values().length];

    static
    {
        // Filled once at class load; for example Easy maps to 3 and HipHop to 9.
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.All.ordinal()] = 1;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Collect.ordinal()] = 2;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Easy.ordinal()] = 3;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Ordinary.ordinal()] = 4;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Hard.ordinal()] = 5;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.GirlGroup.ordinal()] = 6;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.FatBurning.ordinal()] = 7;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Basic.ordinal()] = 8;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.HipHop.ordinal()] = 9;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Zumba.ordinal()] = 10;
        $SwitchMap$com$demeter$orange$dance$singledance$DanceType[DanceType.Jazz.ordinal()] = 11;
    }
}
