/*
 * Hilt entry point in the fragment component; its inject method fills a DanceFragment's
 * dependencies and is called from HiltDanceFragment.injectFragment.
 */
package com.ralrotia.orange.dance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DanceFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DanceFragmentEntryPoint {
  void inject(DanceFragment danceFragment);
}
