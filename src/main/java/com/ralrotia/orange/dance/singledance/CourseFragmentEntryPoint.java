package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CourseListFragment.class)
@GeneratedEntryPoint
public interface CourseFragmentEntryPoint
{
    // Installed in FragmentComponent, so the fragment's component can be cast to this to inject
    // CourseListFragment.
    public abstract void injectCourseListFragment(CourseListFragment instance);
}
