package com.ralrotia.orange.dance.singledance;

public final class DanceViewModelKeyProvider implements dagger.internal.Factory<String>
{
    public static String viewModelKey()
    {
        // Returns the same key as DanceViewModelKey, after passing it to Preconditions.checkNotNullFromProvides.
        String key = DanceViewModelKey.viewModelKey();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
