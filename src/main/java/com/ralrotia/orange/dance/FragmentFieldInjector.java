/*
 * Static helpers that write dependencies straight into DanceFragment's fields: a Downloader goes
 * into bodyPointDataManager and a ComposeController into videoManager.
 */
package com.ralrotia.orange.dance;

public final class FragmentFieldInjector {
  public static void injectConfig(DanceFragment danceFragment, Downloader bodyPointDataManager) {
    danceFragment.bodyPointDataManager = bodyPointDataManager;
  }

  public static void injectEffectSettings(DanceFragment danceFragment,
      com.ralrotia.orange.dance.compose.ComposeController videoManager) {
    danceFragment.videoManager = videoManager;
  }
}
