/*
 * Declares the one call that injects a SingleDanceFragment; HiltDanceFragment.injectFragment()
 * casts the fragment's component to this type and calls it.
 */
package com.ralrotia.orange.dance.singledance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SingleDanceFragment.class)
@GeneratedEntryPoint
public interface DanceListFragmentEntryPoint
{
    public abstract void injectSingleDanceFragment(SingleDanceFragment instance);

}
