/*
 * Hilt entry point for the activity component that lets Hilt_BeautyNewEpisodeActivity fill the
 * injected members of a BeautyNewEpisodeActivity.
 */
package com.ralrotia.orange.dancesettle.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BeautyNewEpisodeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BeautyNewEpisodeActivityInjector {
  /**
   * Called once per instance from Hilt_BeautyNewEpisodeActivity.inject(), before that activity's
   * super.onCreate runs.
   */
  void injectBeautyNewEpisodeActivity(BeautyNewEpisodeActivity mBeautyNewEpisodeActivity);
}
