/*
 * Adds one class-name string to Hilt's ViewModel key set in the activity-retained component.
 * SevenDayVMKeyProvider reads it.
 */
package com.ralrotia.orange.sevenday.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class SevenDayVMKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.orange.sevenday.viewmodel.SevenDayVM";
  }
}
