/*
 * Declares the entry point that LoginAuxFragmentBase.inject() reaches by casting the fragment
 * component to this interface.
 */
package com.ralrotia.orange.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PhoneLoginFragment.class)
public interface LoginAuxFragmentInjector {
    // Fills PhoneLoginFragment's injected members. It runs at most once per instance.
    void injectPhoneLoginFragment(PhoneLoginFragment injectedInstance);

}
