/*
 * Declares the single method through which the activity component injects HomeActivity.
 */
package com.ralrotia.orange.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.home.HomeActivity.class
)
public interface HomeActivityEntryPoint {
  /**
   * Called from Hilt_HomeActivity.injectActivity with this activity cast to HomeActivity.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
