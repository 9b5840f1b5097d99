/*
 * Adds the UserInfoViewModel class name to Hilt's view model key set in the activity-retained
 * component.
 */
package com.ralrotia.orange.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class UserInfoViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.orange.personal.UserInfoViewModel";
  }
}
