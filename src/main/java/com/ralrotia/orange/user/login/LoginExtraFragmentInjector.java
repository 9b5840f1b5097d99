/*
 * Hilt entry point installed in the fragment component; the generated component implements
 * injectQuickLoginFragment to inject a QuickLoginFragment's members.
 */
package com.ralrotia.orange.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = QuickLoginFragment.class)
public interface LoginExtraFragmentInjector {
    void injectQuickLoginFragment(QuickLoginFragment injectedInstance);
}
