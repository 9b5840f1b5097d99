/*
 * Base class for AirPlayActivity that owns its activity component manager and injects the activity
 * once. onCreate calls injectIfNeeded, which creates the manager on demand, takes its component,
 * casts it to AirPlayActivityEntryPoint and passes this activity in. The default view-model
 * factory comes from Hilt's activity factory.
 */
package com.ralrotia.orange.airplay.activities;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AirPlayActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a finished manager,
    // and the lock limits createActivityComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createActivityComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injection call, so any later call does nothing.
      injected = true;
      ((AirPlayActivityEntryPoint) generatedComponent()).injectAirPlayActivity(UnsafeCasts.<AirPlayActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are set before the superclass's
    // creation code and anything it triggers.
    injectIfNeeded();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
