/*
 * Base class for ThisApplication that holds the application component manager and injects the
 * application in onCreate. The manager is given a supplier that builds AppComponentImpl with an
 * ApplicationContextModule for this application. Hilt's ApplicationComponentManager calls that
 * supplier to create the singleton component on the first generatedComponent call.
 */
package com.ralrotia.orange.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThisApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      AppComponentImpl.Builder builder = AppComponentImpl.builder();
      builder.applicationContextModule(new ApplicationContextModule(Hilt_ThisApplication.this));
      return builder.build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Injection comes before super.onCreate, so the application's injected fields are set before the
   * superclass runs and before any subclass code that follows its super call.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((ApplicationEntryPoint) generatedComponent()).inject(UnsafeCasts.<ThisApplication>unsafeCast(this));
    super.onCreate();
  }
}
