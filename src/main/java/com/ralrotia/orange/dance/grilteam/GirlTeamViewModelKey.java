/*
 * Supplies the fully qualified GirlTeamViewModel class name as a key for Hilt's view-model map, in
 * the activity-retained component.
 */
package com.ralrotia.orange.dance.grilteam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class GirlTeamViewModelKey {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.orange.dance.grilteam.GirlTeamViewModel";
  }
}
