package com.ralrotia.orange.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SportListActivity.class)
public interface SportListInjector {
    // Installed in ActivityComponent, so injectSportListActivity() can cast the activity's component to this type.
    void injectSportListActivity(SportListActivity injectedInstance);

}
