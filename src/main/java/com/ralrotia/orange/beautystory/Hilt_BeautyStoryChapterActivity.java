/*
 * Hilt wiring for BeautyStoryChapterActivity. It injects the activity through its component on the
 * first onCreate, before OBaseActivity.onCreate runs. It creates the ActivityComponentManager
 * lazily under a lock and hands view-model creation to Hilt's activity factory.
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

public abstract class Hilt_BeautyStoryChapterActivity extends OBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(); volatile publishes the finished object to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Called only under componentManagerLock; a subclass can override it to return a different
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the fast path avoids the lock after creation, and the inner check
    // prevents a second manager.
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
    // Flipping the flag before the call keeps injection to a single time, even if it re-enters.
    if (!injected) {
      injected = true;
      ((BeautyStoryChapterActivityInjector) generatedComponent()).injectBeautyStoryChapterActivity(UnsafeCasts.<BeautyStoryChapterActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models registered with Hilt receive injected constructor arguments.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Must stay ahead of super.onCreate so the base class never sees uninjected fields.
    injectIfNeeded();
    super.onCreate(savedInstanceState);
  }
}
