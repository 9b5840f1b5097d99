package com.ralrotia.orange.dance.singledance;

public final class PkRankListViewModelKeyProvider implements e.a.a
{
    public static String viewModelKey()
    {
        // Returns the same key as PkRankListViewModelKey, after passing it to c.a.c_2.c.
        String key = PkRankListViewModelKey.viewModelKey();
        c.a.c_2.c(key);
        return key;
    }
}
