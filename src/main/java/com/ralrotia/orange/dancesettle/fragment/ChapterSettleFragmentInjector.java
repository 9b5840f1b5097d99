/*
 * Hilt entry point for the fragment component that lets HiltChapterSettleFragment fill the
 * injected members of a RecordListFragment.
 */
package com.ralrotia.orange.dancesettle.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecordListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChapterSettleFragmentInjector {
  /**
   * Called once per instance from HiltChapterSettleFragment.inject(), with that fragment cast to
   * RecordListFragment.
   */
  void injectRecordListFragment(RecordListFragment mChapterSettleFragment);
}
