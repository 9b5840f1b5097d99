/*
 * Base activity that injects a BeautyNewChapterActivity from Hilt's activity component before the
 * base classes' setup runs. onCreate() calls inject(). inject() gets the component from an
 * ActivityComponentManager that componentManager() creates lazily, and passes this activity to
 * BeautyNewChapterActivityInjector. The injected flag makes any later inject() call do nothing.
 */
package com.ralrotia.orange.dancesettle.page;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BeautyNewChapterActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once through the double-checked lock in componentManager(). It is volatile so
   * that the unlocked read sees a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector call, so the injector runs at most once per activity instance.
   */
  private boolean injected = false;

  /**
   * Called at most once, lazily from {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from each creating one.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory are built through Hilt's factory for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  /** Injects this activity's dependencies once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BeautyNewChapterActivityInjector) generatedComponent()).injectBeautyNewChapterActivity(UnsafeCasts.<BeautyNewChapterActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting before super.onCreate means injected fields are already set when the base classes'
    // onCreate runs. Swapping these two lines would expose unset fields there.
    inject();
    super.onCreate(savedInstanceState);
  }
}
