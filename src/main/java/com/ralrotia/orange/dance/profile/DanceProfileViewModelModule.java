/*
 * Returns the fully qualified DanceProfileViewModel class name as a string, offered to Hilt's view
 * model key set in the activity-retained component.
 */
package com.ralrotia.orange.dance.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class DanceProfileViewModelModule {
  @HiltViewModelMap.KeySet
  public static String provideDanceProfileViewModelKey() {
    // The string must match the view model's class name exactly, so renaming or moving that class
    // requires updating it.
    return "com.ralrotia.orange.dance.profile.DanceProfileViewModel";
  }
}
