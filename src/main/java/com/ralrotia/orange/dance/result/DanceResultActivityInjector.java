/*
 * Declares the entry point, installed in the activity component, through which that component
 * injects the fields of a DanceResultActivity.
 */
package com.ralrotia.orange.dance.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DanceResultActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DanceResultActivityInjector {
  /**
   * Hilt_DanceResultActivity casts its component to this interface and calls this at most once,
   * before super.onCreate.
   */
  void injectDanceResultActivity(DanceResultActivity unsafeCast);
}
