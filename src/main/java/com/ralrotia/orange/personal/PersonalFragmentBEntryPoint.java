/*
 * Declares the single method through which the fragment component injects
 * PersonalEditInfoFragment.
 */
package com.ralrotia.orange.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.personal.PersonalEditInfoFragment.class
)
public interface PersonalFragmentBEntryPoint {
  /**
   * Called from HiltPersonalFragmentB.injectFragment with the fragment cast to
   * PersonalEditInfoFragment.
   */
  void injectPersonalFragmentB(PersonalEditInfoFragment personalEditInfoFragment);
}
