/*
 * Injects dependencies into SportListFragment. When the fragment attaches, initContextWrapper
 * wraps the host context once and calls inject(). inject() builds a single
 * FragmentComponentManager on demand, casts its component to SportFragmentInjector and injects the
 * fragment. getContext() returns that wrapper, so it is null until the first attach. Layout
 * inflation gets a freshly wrapped inflater on every call. onAttach(Activity) rejects reattaching
 * an already wrapped fragment to a different activity.
 */
package com.ralrotia.orange.sport;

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

public abstract class SportFragmentBase extends BaseReportFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach. It is assigned once and never cleared here, so getContext()
     * keeps returning it after that.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Both onAttach overloads call this. The null check lets only the first call build the wrapper
     * and inject, and later calls do nothing.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock: at most one manager is created here, even under
        // concurrent calls.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so repeat calls skip injection. The cast
            // fails unless this is a SportListFragment.
            injected = true;
            SportFragmentInjector injector = ((SportFragmentInjector) generatedComponent());
            SportListFragment result = ((SportListFragment) UnsafeCasts.unsafeCast(this));
            injector.injectSportListFragment(result);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is built on each call rather than reusing contextWrapper, so inflated
        // views get a context bound to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If an earlier attach already built a wrapper, that wrapper's activity must be this
        // activity. Otherwise checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }
}
