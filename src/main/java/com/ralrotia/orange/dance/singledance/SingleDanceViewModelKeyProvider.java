package com.ralrotia.orange.dance.singledance;

public final class SingleDanceViewModelKeyProvider implements dagger.internal.Factory<String>
{
    public static String viewModelKey()
    {
        // Returns the same key as SingleDanceViewModelKey, after passing it to Preconditions.checkNotNullFromProvides.
        String key = SingleDanceViewModelKey.viewModelKey();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
