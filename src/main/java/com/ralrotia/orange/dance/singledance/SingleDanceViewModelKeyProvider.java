package com.ralrotia.orange.dance.singledance;

public final class SingleDanceViewModelKeyProvider implements e.a.a
{
    public static String viewModelKey()
    {
        // Returns the same key as SingleDanceViewModelKey, after passing it to c.a.c_2.c.
        String key = SingleDanceViewModelKey.viewModelKey();
        c.a.c_2.c(key);
        return key;
    }
}
