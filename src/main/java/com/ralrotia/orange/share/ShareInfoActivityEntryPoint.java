/*
 * Injection method that the Hilt activity component provides for ShareInfoActivity.
 * Hilt_ShareInfoActivity casts its component to this type and calls it during onCreate.
 */
package com.ralrotia.orange.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ShareInfoActivity.class
)
@GeneratedEntryPoint
public interface ShareInfoActivityEntryPoint {
  /**
   * Injects the dependencies for the injectee.
   */
  void injectShareInfoActivity(ShareInfoActivity shareInfoActivity);
}
