/*
 * Declares the single method through which the fragment component injects PersonalPageFragment.
 */
package com.ralrotia.orange.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.personal.PersonalPageFragment.class
)
public interface PersonalFragmentCEntryPoint {
  /**
   * Called from HiltPersonalFragmentC.injectFragment with the fragment cast to
   * PersonalPageFragment.
   */
  void injectPersonalFragmentC(PersonalPageFragment personalPageFragment);
}
