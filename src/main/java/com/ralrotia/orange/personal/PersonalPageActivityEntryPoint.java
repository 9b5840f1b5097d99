/*
 * Declares the single method through which the activity component injects PersonalPageActivity.
 */
package com.ralrotia.orange.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.personal.PersonalPageActivity.class
)
public interface PersonalPageActivityEntryPoint {
  /**
   * Called from Hilt_PersonalPageActivity.injectActivity with the activity cast to
   * PersonalPageActivity.
   */
  void injectPersonalPageActivity(PersonalPageActivity personalPageActivity);
}
