/*
 * Declares the entry point, installed in the activity component, through which that component
 * injects the fields of a DanceEndActivity.
 */
package com.ralrotia.orange.dance.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DanceEndActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DanceEndActivityInjector {
  /**
   * Hilt_DanceEndActivity casts its component to this interface and calls this at most once,
   * before super.onCreate.
   */
  void injectDanceEndActivity(DanceEndActivity unsafeCast);
}
