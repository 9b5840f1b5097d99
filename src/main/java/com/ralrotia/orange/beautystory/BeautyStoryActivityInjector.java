/*
 * Entry point that lets the activity component inject a BeautyStoryActivity:
 * Hilt_BeautyStoryActivity casts its component to this interface and calls the method once, before
 * super.onCreate.
 */
package com.ralrotia.orange.beautystory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = BeautyStoryActivity.class
)
@GeneratedEntryPoint
public interface BeautyStoryActivityInjector {
    void injectBeautyStoryActivity(
            BeautyStoryActivity beautyStoryActivity
    );
}
