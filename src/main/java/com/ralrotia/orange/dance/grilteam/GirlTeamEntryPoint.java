/*
 * Hilt entry point in the activity component; its inject method fills a GirlTeamDanceActivity's
 * dependencies and is called from Hilt_GirlTeamDanceActivity.injectActivity before onCreate
 * continues.
 */
package com.ralrotia.orange.dance.grilteam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GirlTeamDanceActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface GirlTeamEntryPoint {
  void inject(GirlTeamDanceActivity girlTeamDanceActivity);
}
