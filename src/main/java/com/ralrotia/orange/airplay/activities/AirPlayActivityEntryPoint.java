/*
 * Declares the injection method for AirPlayActivity. Hilt_AirPlayActivity casts its activity
 * component to this type to fill the activity's fields.
 */
package com.ralrotia.orange.airplay.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AirPlayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AirPlayActivityEntryPoint {
  void injectAirPlayActivity(AirPlayActivity arg0);
}
