/*
 * Supplies the PkRankListViewModel class name as a key for Hilt's view-model map;
 * PkRankListViewModelKeyProvider returns the same string.
 */
package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class PkRankListViewModelKey
{
    @HiltViewModelMap.KeySet
    public static String viewModelKey()
    {
        return "com.ralrotia.orange.dance.singledance.PkRankListViewModel";
    }
}
