/*
 * Base activity that injects DanceEndActivity from its activity component before the superclass
 * onCreate runs. componentManager lazily builds one ActivityComponentManager with double-checked
 * locking, generatedComponent reads it, and injectIfNeeded casts that component to
 * DanceEndActivityInjector, guarded by a flag so injection happens only once. The default view
 * model factory comes from Hilt's activity factory.
 */
package com.ralrotia.orange.dance.result;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DanceEndActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * This is volatile so that threads skipping the lock see a fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DanceEndActivityInjector) generatedComponent()).injectDanceEndActivity(UnsafeCasts.<DanceEndActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting first means the fields are already set when the superclass onCreate restores
    // fragments or state.
    injectIfNeeded();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
