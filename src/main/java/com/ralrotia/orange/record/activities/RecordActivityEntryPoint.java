/*
 * Injection method that the Hilt activity component provides for RecordActivity.
 * Hilt_RecordActivity casts its component to this type and calls it once.
 */
package com.ralrotia.orange.record.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecordActivity.class
)
@GeneratedEntryPoint
public interface RecordActivityEntryPoint {
  /**
   * Injects the dependencies for the injectee.
   */
  void injectRecordActivity(RecordActivity recordActivity);
}
