package com.ralrotia.orange.sport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SportListFragment.class)
public interface SportFragmentInjector {
    // Installed in FragmentComponent, so injectSportListFragment() can cast the fragment's component to this type.
    void injectSportListFragment(SportListFragment injectedInstance);

}
