package com.ralrotia.orange.airplay.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent. HiltFragmentBaseA casts its component to this type to inject.
 */
@OriginatingElement(
    topLevelClass = AirPlayLinkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AirPlayMainFragmentEntryPoint {
  void injectAirPlayLinkFragment(AirPlayLinkFragment arg0);
}
