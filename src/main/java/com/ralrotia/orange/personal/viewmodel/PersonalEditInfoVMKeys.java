/*
 * Adds one class-name string to Hilt's ViewModel key set in the activity-retained component.
 * PersonalEditInfoVMKeyProvider reads it through viewModelKey.
 */
package com.ralrotia.orange.personal.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn({ActivityRetainedComponent.class})
public final class PersonalEditInfoVMKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM";
  }
}
