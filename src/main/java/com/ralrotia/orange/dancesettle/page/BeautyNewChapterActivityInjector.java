/*
 * Hilt entry point for the activity component that lets Hilt_BeautyNewChapterActivity fill the
 * injected members of a BeautyNewChapterActivity.
 */
package com.ralrotia.orange.dancesettle.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BeautyNewChapterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BeautyNewChapterActivityInjector {
  /**
   * Called once per instance from Hilt_BeautyNewChapterActivity.inject(), before that activity's
   * super.onCreate runs.
   */
  void injectBeautyNewChapterActivity(BeautyNewChapterActivity mBeautyNewChapterActivity);
}
