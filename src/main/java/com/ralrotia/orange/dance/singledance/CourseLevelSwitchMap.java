/*
 * Maps each CourseLevel constant's ordinal to a small case number, so a switch can branch on the
 * array entry instead of the ordinal itself. All four arrays are sized from values().length and
 * filled once in the static block. The first, second and fourth give DLevel 1 up through SSLevel
 * 6, and the third gives SSLevel 1 down to DLevel 6. Any ordinal not set keeps Java's default of
 * 0, which matches no case.
 */
package com.ralrotia.orange.dance.singledance;

import bellenor.cz.uservideo.fcgi.FcgiCzStoryMode;

// Ordinal lookup tables for switches over FcgiCzStoryMode.CourseLevel; the third table runs in reverse order.
public final class CourseLevelSwitchMap
{
    /**
     * Sized from the enum's full length, so every ordinal is a valid index even if constants are
     * added.
     */
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel = new int[FcgiCzStoryMode.CourseLevel.values().length];
    /**
     * Left unassigned here; the static block creates it after the first table is filled.
     */
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$;
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$;
    public static final int[] $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$;

    /**
     * Runs once when the class is first used, so every table is complete before any switch reads
     * it.
     */
    static
    {
        // These locals hold each constant, and the later tables reuse them instead of reading the
        // enum again.
        FcgiCzStoryMode.CourseLevel level = FcgiCzStoryMode.CourseLevel.DLevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level.ordinal()] = 1;
        FcgiCzStoryMode.CourseLevel level1 = FcgiCzStoryMode.CourseLevel.CLevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level1.ordinal()] = 2;
        FcgiCzStoryMode.CourseLevel level2 = FcgiCzStoryMode.CourseLevel.BLevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level2.ordinal()] = 3;
        FcgiCzStoryMode.CourseLevel level3 = FcgiCzStoryMode.CourseLevel.ALevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level3.ordinal()] = 4;
        FcgiCzStoryMode.CourseLevel level4 = FcgiCzStoryMode.CourseLevel.SLevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level4.ordinal()] = 5;
        FcgiCzStoryMode.CourseLevel level5 = FcgiCzStoryMode.CourseLevel.SSLevel;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel[level5.ordinal()] = 6;
        // Same numbering as the first table; for example BLevel gives 3.
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$ = new int[FcgiCzStoryMode.CourseLevel.values().length];
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level1.ordinal()] = 2;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level2.ordinal()] = 3;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level3.ordinal()] = 4;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level4.ordinal()] = 5;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$[level5.ordinal()] = 6;
        // Reverse numbering; for example level4 (SLevel) gives 2 and level1 (CLevel) gives 5.
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$ = new int[FcgiCzStoryMode.CourseLevel.values().length];
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level5.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level4.ordinal()] = 2;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level3.ordinal()] = 3;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level2.ordinal()] = 4;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level1.ordinal()] = 5;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$[level.ordinal()] = 6;
        // Same numbering as the first two tables again; for example ALevel gives 4.
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$ = new int[FcgiCzStoryMode.CourseLevel.values().length];
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level.ordinal()] = 1;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level1.ordinal()] = 2;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level2.ordinal()] = 3;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level3.ordinal()] = 4;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level4.ordinal()] = 5;
        $SwitchMap$bellenor$cz$uservideo$fcgi$FcgiCzStoryMode$CourseLevel$$$[level5.ordinal()] = 6;
    }
}
