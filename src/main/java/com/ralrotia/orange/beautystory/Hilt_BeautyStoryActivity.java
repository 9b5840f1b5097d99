/*
 * Base class that wires Hilt into BeautyStoryActivity. onCreate first injects the activity through
 * its component and then runs OBaseActivity.onCreate. The component comes from a lazily built
 * ActivityComponentManager, and view models are created through Hilt's activity factory.
 */
package com.ralrotia.orange.beautystory;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BeautyStoryActivity extends OBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * componentManager() builds this at most once; volatile makes a thread that sees it non-null
   * also see it fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Overridable hook for supplying another manager; it is called only inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips synchronization once the manager exists; the second check inside the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a re-entrant call returns instead of injecting twice.
    if (!injected) {
      injected = true;
      ((BeautyStoryActivityInjector) generatedComponent()).injectBeautyStoryActivity(UnsafeCasts.<BeautyStoryActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must come first so injected fields are already set when the base onCreate reads
    // them.
    injectIfNeeded();
    super.onCreate(savedInstanceState);
  }
}
