package com.ralrotia.orange.dance.singledance;

public final class PkRankListViewModelKeyProvider implements dagger.internal.Factory<String>
{
    public static String viewModelKey()
    {
        // Returns the same key as PkRankListViewModelKey, after passing it to Preconditions.checkNotNullFromProvides.
        String key = PkRankListViewModelKey.viewModelKey();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
