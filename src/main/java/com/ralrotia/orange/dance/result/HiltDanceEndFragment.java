/*
 * Base fragment that builds a fragment-level dependency component and injects DanceEndFragment on
 * its first attach. componentManager lazily creates one FragmentComponentManager with
 * double-checked locking, generatedComponent reads it, and injectIfNeeded casts that component to
 * DanceEndFragmentInjector. Both onAttach overloads go through attachContextWrapper, which wraps
 * the host context once and then injects, so a second attach neither rewraps nor reinjects.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views inflated here resolve
 * dependencies through this fragment's component.
 */
package com.ralrotia.orange.dance.result;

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

public abstract class HiltDanceEndFragment extends BaseReportFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first onAttach, so getContext returns null before the fragment is
   * attached.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * This is volatile so that the unlocked first null check never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  private void attachContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectIfNeeded();
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((DanceEndFragmentInjector) generatedComponent()).injectDanceEndFragment(UnsafeCasts.<DanceEndFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a retained fragment reattaches to a different activity, because its component and
    // injected fields belong to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
