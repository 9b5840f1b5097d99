/*
 * Injects WebViewActivity's dependencies through Hilt before the activity's own creation runs.
 * Each instance builds one activity component manager on first use, under a lock.
 * generatedComponent reads it, injectActivity casts it to WebActivityEntryPoint to inject this
 * activity, and onCreate triggers that injection before the superclass's onCreate. View models
 * come from Hilt's activity factory.
 */
package com.ralrotia.orange.web;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the {@link  WebViewActivity}.
 */
public abstract class Hilt_WebViewActivity extends OBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation below hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The outer check avoids the lock once a manager exists; the inner check keeps two racing
      // threads from each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectActivity() {
    // Injection runs at most once per instance, however often this is called.
    if (!injected) {
      injected = true;
      ((WebActivityEntryPoint) generatedComponent()).injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting first means the injected fields are set before the superclass's creation code
    // runs.
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
