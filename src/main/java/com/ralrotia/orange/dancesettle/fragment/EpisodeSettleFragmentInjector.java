/*
 * Hilt entry point for the fragment component that lets HiltEpisodeSettleFragment fill the
 * injected members of a RecordPermissionSettingFragment.
 */
package com.ralrotia.orange.dancesettle.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecordPermissionSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpisodeSettleFragmentInjector {
  /**
   * Called once per instance from HiltEpisodeSettleFragment.inject(), with that fragment cast to
   * RecordPermissionSettingFragment.
   */
  void injectRecordPermissionSettingFragment(RecordPermissionSettingFragment mEpisodeSettleFragment);
}
