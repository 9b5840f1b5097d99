/*
 * Adds the sport list view model's class name to Hilt's view-model key set for the
 * activity-retained component.
 */
package com.ralrotia.orange.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class SportViewModelKeys {

    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "com.ralrotia.orange.sport.SportListViewModel";
    }
}
