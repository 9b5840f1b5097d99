/*
 * Declares the entry point, installed in the fragment component, through which that component
 * injects the fields of a DanceEndFragment.
 */
package com.ralrotia.orange.dance.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DanceEndFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DanceEndFragmentInjector {
  /**
   * HiltDanceEndFragment casts its component to this interface and calls this at most once, on the
   * first attach.
   */
  void injectDanceEndFragment(DanceEndFragment unsafeCast);
}
