/*
 * Declares the entry point that Hilt_LoginMainActivity.inject() reaches by casting the activity
 * component to this interface.
 */
package com.ralrotia.orange.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LoginMainActivity.class)
public interface LoginMainActivityInjector {
    // Fills LoginMainActivity's injected members. It is called at most once, before
    // super.onCreate.
    void injectLoginMainActivity(LoginMainActivity injectedInstance);

}
