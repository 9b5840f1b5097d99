/*
 * Base fragment that connects an UnlockChapterFragment to Hilt's fragment component. The first
 * onAttach wraps the host context and then calls inject(). inject() gets the component from a
 * lazily built FragmentComponentManager and passes this fragment to BeautyChapterFragmentInjector.
 * getContext() and onGetLayoutInflater() then hand out wrapped contexts tied to that component.
 * The manager, the wrapper and the injected flag are each set once per instance, and a later
 * attach to a different activity fails the state check.
 */
package com.ralrotia.orange.dancesettle.page;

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

public abstract class HiltBeautyChapterFragment extends BaseReportFragment implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by componentManager(). It is volatile so that the unlocked null check sees
   * a fully constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Private monitor for the double-checked lock, so the lock is not shared with code that
   * synchronizes on the fragment itself.
   */
  private final Object lock = new Object();

  /**
   * Set before the injector call, so the body of inject() runs once even though both onAttach
   * overloads reach it.
   */
  private boolean injected = false;

  /**
   * Null until the first onAttach. After that it wraps the context that super.getContext()
   * returned at that time.
   */
  private ContextWrapper contextWrapper;

  private void initContextWrapper() {
    // Only the first call builds the wrapper and injects. Later calls from either onAttach
    // overload fall through.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injecting inside onAttach means a subclass that calls super.onAttach first can use its
      // injected fields right after that call.
      inject();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager() ;
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first onAttach, and the wrapper after it, not the bare host context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory are built through Hilt's factory for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * Overridable hook that only componentManager() calls, at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment's dependencies once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BeautyChapterFragmentInjector) generatedComponent()).injectUnlockChapterFragment(UnsafeCasts.<UnlockChapterFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() already returns the host context that the
    // wrapper needs.
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context, so views inflated for this fragment get a context tied to the
    // fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: the wrapper was built while attached to activity A, and onAttach now receives
    // activity B. findActivity returns A, A != B, and checkState throws IllegalStateException. On
    // the first attach, contextWrapper is null and the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }
}
