/*
 * Declares the one call that injects a SingleDanceActivity; Hilt_SingleDanceActivity.inject()
 * casts its activity component to this type before calling it.
 */
package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SingleDanceActivity.class)
@GeneratedEntryPoint
public interface SingleDanceActivityEntryPoint
{
    public abstract void injectSingleDanceActivity(SingleDanceActivity instance);
}
