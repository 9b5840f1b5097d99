/*
 * Declares the single method through which the fragment component injects
 * PersonalEditAvatarFragment.
 */
package com.ralrotia.orange.personal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = com.ralrotia.orange.personal.PersonalEditAvatarFragment.class
)
public interface PersonalFragmentEntryPoint {
  /**
   * Called from HiltPersonalFragment.injectFragment with the fragment cast to
   * PersonalEditAvatarFragment.
   */
  void injectPersonalFragment(PersonalEditAvatarFragment personalEditAvatarFragment);
}
