/*
 * Gives PersonalPageFragment injection and a fragment-bound Context. The first onAttach wraps the
 * host context and then injects once through a fragment component that componentManager creates
 * lazily. getContext and the layout inflater return wrapped contexts, and view models come from
 * Hilt's default fragment factory.
 */
package com.ralrotia.orange.personal;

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

/**
 * A generated base class to be extended by the {@link  PersonalPageFragment}.
 */
public abstract class HiltPersonalFragmentC extends BaseReportFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first onAttach, so getContext returns null before the fragment is
   * attached.
   */
  private ContextWrapper contextWrapper;

  /**
   * Makes injectFragment a one-shot call, even though both onAttach overloads reach it.
   */
  private boolean injected;

  /**
   * volatile so the unlocked null check in componentManager sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private void createContextWrapper() {
    // Both onAttach overloads reach this point; only the first one wraps the context and triggers
    // injection.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock keeps concurrent first callers from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting so repeat calls return at once; the cast fails unless
      // this object is a PersonalPageFragment.
      injected = true;
      ((PersonalFragmentCEntryPoint) generatedComponent()).injectPersonalFragmentC((PersonalPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context wrapped around this fragment rather than the plain inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity that the existing wrapper holds; otherwise
    // the check fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
