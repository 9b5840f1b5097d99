/*
 * Hilt entry point for the fragment component that lets HiltBeautyEpisodeFragment fill the
 * injected members of an UnlockEpisodeFragment.
 */
package com.ralrotia.orange.dancesettle.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockEpisodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BeautyEpisodeFragmentInjector {
  /**
   * Called once per instance from HiltBeautyEpisodeFragment.inject(), with that fragment cast to
   * UnlockEpisodeFragment.
   */
  void injectUnlockEpisodeFragment(UnlockEpisodeFragment mBeautyEpisodeFragment);
}
