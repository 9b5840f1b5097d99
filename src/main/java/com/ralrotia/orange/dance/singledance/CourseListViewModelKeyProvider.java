package com.ralrotia.orange.dance.singledance;

public final class CourseListViewModelKeyProvider implements e.a.a
{
    public static String viewModelKey()
    {
        // Returns the same key as CourseListViewModelKey, after passing it to c.a.c_2.c.
        String key = CourseListViewModelKey.viewModelKey();
        c.a.c_2.c(key);
        return key;
    }
}
