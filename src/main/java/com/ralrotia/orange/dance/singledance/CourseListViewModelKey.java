/*
 * Supplies the CourseListViewModel class name as a key for Hilt's view-model map;
 * CourseListViewModelKeyProvider returns this same string.
 */
package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class CourseListViewModelKey
{
    @HiltViewModelMap.KeySet
    public static String viewModelKey()
    {
        return "com.ralrotia.orange.dance.singledance.CourseListViewModel";
    }
}
