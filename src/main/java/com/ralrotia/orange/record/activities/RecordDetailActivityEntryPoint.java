/*
 * Injection method that the Hilt activity component provides for RecordDetailActivity.
 * Hilt_RecordDetailActivity casts its generated component to this interface and calls it once
 * during onCreate.
 */
package com.ralrotia.orange.record.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecordDetailActivity.class
)
@GeneratedEntryPoint
public interface RecordDetailActivityEntryPoint {
  /**
   * Injects the dependencies for the injectee.
   */
  void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity);
}
