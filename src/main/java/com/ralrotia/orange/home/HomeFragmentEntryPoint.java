/*
 * Declares the single method through which the fragment component injects HomeFragment.
 */
package com.ralrotia.orange.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.home.HomeFragment.class
)
public interface HomeFragmentEntryPoint {
  /**
   * Called from HiltHomeFragment.injectFragment with the fragment cast to HomeFragment.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}
