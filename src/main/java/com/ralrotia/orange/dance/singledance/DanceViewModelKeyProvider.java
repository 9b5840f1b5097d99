package com.ralrotia.orange.dance.singledance;

public final class DanceViewModelKeyProvider implements e.a.a
{
    public static String viewModelKey()
    {
        // Returns the same key as DanceViewModelKey, after passing it to c.a.c_2.c.
        String key = DanceViewModelKey.viewModelKey();
        c.a.c_2.c(key);
        return key;
    }
}
