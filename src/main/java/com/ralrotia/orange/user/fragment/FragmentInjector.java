/*
 * Declares the entry point that FragmentBase.inject() uses by casting the fragment component to
 * this interface.
 */
package com.ralrotia.orange.user.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LogoutDialog.class)
public interface FragmentInjector {
    // Fills LogoutDialog's injected members. FragmentBase calls it at most once per instance.
    void injectLogoutDialog(LogoutDialog injectedInstance);

}
