/*
 * Base activity that sets up Hilt injection for GirlTeamDanceActivity on top of DanceActivity. The
 * component manager is built lazily with double-checked locking. onCreate injects through
 * GirlTeamEntryPoint once and only then calls the superclass, and view models come from Hilt's
 * activity factory.
 */
package com.ralrotia.orange.dance.grilteam;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.dance.DanceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GirlTeamDanceActivity extends DanceActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the unlocked null check in componentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Limits injection to one run even if injectActivity is called again.
   */
  private boolean injected = false;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      GirlTeamEntryPoint injectWrapper = (GirlTeamEntryPoint) generatedComponent();
      // The cast to GirlTeamDanceActivity throws ClassCastException if this activity is some other
      // subclass.
      injectWrapper.inject((GirlTeamDanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate so injected fields are set before DanceActivity's onCreate and
    // anything it triggers reads them.
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
