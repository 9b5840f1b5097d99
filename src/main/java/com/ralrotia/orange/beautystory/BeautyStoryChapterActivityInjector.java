/*
 * Entry point installed in the activity component for BeautyStoryChapterActivity:
 * Hilt_BeautyStoryChapterActivity casts generatedComponent() to this interface and calls the
 * inject method once, during onCreate.
 */
package com.ralrotia.orange.beautystory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = BeautyStoryChapterActivity.class
)
@GeneratedEntryPoint
public interface BeautyStoryChapterActivityInjector {
    void injectBeautyStoryChapterActivity(
            BeautyStoryChapterActivity beautyStoryChapterActivity
    );
}
