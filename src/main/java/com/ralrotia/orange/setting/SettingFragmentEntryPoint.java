/*
 * Injection method that the Hilt fragment component provides for SettingDialogFragment.
 * HiltSettingFragment casts its component to this type and calls it on first attach.
 */
package com.ralrotia.orange.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingDialogFragment.class
)
@GeneratedEntryPoint
public interface SettingFragmentEntryPoint {
  /**
   * Injects the dependencies for the injectee.
   */
  void injectSettingFragment(SettingDialogFragment settingDialogFragment);
}
