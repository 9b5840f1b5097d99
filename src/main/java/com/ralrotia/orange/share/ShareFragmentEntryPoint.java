/*
 * Injection method that the Hilt fragment component provides for SharePageFragment.
 * HiltShareFragment casts its component to this type and calls it on first attach.
 */
package com.ralrotia.orange.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SharePageFragment.class
)
@GeneratedEntryPoint
public interface ShareFragmentEntryPoint {
  /**
   * Injects the dependencies for the injectee.
   */
  void injectShareFragment(SharePageFragment sharePageFragment);
}
