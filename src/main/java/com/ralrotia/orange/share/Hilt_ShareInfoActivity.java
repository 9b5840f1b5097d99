/*
 * Base activity that injects ShareInfoActivity's fields from the Hilt activity component before
 * the superclass onCreate runs, and hands out Hilt's ViewModel factory. One component manager is
 * created lazily per instance and backs generatedComponent, which injectActivity casts to
 * ShareInfoActivityEntryPoint.
 */
package com.ralrotia.orange.share;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareInfoActivity extends OBaseFragmentActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked null check in componentManager sees a fully built manager
   * once another thread has set it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected void injectActivity() {
    // The flag limits injection to one run per instance, even if injectActivity is called again.
    if (!injected) {
      injected = true;
      ((ShareInfoActivityEntryPoint) generatedComponent()).injectShareInfoActivity((ShareInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting first means the fields are already set when the superclass onCreate code runs.
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
