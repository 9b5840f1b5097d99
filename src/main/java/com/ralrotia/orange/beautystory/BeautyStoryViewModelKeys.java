/*
 * Adds one view-model key, the fully qualified BeautyStoryViewModel class name, to Hilt's key set
 * in the activity-retained component, so Hilt's factory can create that view model.
 */
package com.ralrotia.orange.beautystory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class BeautyStoryViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.orange.beautystory.BeautyStoryViewModel";
  }
}
