/*
 * Declares the one call that injects a CourseListActivity; Hilt_CourseListActivity.inject() casts
 * its activity component to this type and calls it.
 */
package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = CourseListActivity.class)
@GeneratedEntryPoint
public interface CourseListActivityEntryPoint
{
    public abstract void injectCourseListActivity(CourseListActivity instance);
}
