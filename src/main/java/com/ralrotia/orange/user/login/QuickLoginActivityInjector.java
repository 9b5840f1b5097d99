/*
 * Hilt entry point installed in the activity component; the generated component implements
 * injectQuickLoginActivity to inject a QuickLoginActivity's members.
 */
package com.ralrotia.orange.user.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = QuickLoginActivity.class)
public interface QuickLoginActivityInjector {
    void injectQuickLoginActivity(QuickLoginActivity injectedInstance);
}
