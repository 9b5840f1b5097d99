/*
 * Base class for AirPlayLinkFragment that wraps the host context with the fragment's component and
 * injects the fragment on first attach. Either onAttach overload calls ensureContextWrapper. That
 * method builds the wrapper from the superclass context and then calls injectFragment, which casts
 * the component to AirPlayMainFragmentEntryPoint. getContext and the layout inflater both expose
 * wrapped contexts, and the component manager is created lazily under a lock.
 */
package com.ralrotia.orange.airplay.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.BaseReportFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBaseA extends BaseReportFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach and assigned only once. Its null check limits wrapping and
   * injection to one run per instance.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the lock ensure createComponentManager runs at most once, even
    // across threads.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the wrapper rather than the superclass context, so the result is null before attach.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  protected void injectFragment() {
    // The flag is set before the call, so the second ensureContextWrapper path cannot inject
    // again.
    if (!injected) {
      injected = true;
      ((AirPlayMainFragmentEntryPoint) generatedComponent()).injectAirPlayLinkFragment(UnsafeCasts.<AirPlayLinkFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass attach runs before wrapping. The androidx Fragment version calls the Activity
    // overload when a host activity exists, so the wrapper may already be set and the call below
    // then does nothing.
    super.onAttach(context);
    ensureContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context with this fragment, so views it inflates can reach a
    // component tied to the fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @SuppressWarnings({"MissingSuperCall", "deprecation"})
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // On a repeated attach, the existing wrapper must lead to the same activity. A different
    // activity fails this check with an exception, because the wrapper and injected state stay
    // tied to the first activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
