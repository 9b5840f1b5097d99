package com.ralrotia.orange.dance.singledance;

public final class CourseListViewModelKeyProvider implements dagger.internal.Factory<String>
{
    public static String viewModelKey()
    {
        // Returns the same key as CourseListViewModelKey, after passing it to Preconditions.checkNotNullFromProvides.
        String key = CourseListViewModelKey.viewModelKey();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
