/*
 * Injects dependencies into SportListActivity. onCreate first calls inject(), which takes the
 * component from a lazily built ActivityComponentManager, treats it as a SportListInjector and
 * injects the activity. Only after that does the base class's onCreate run. generatedComponent()
 * for other callers is backed by the same manager, and the default ViewModel factory comes from
 * Hilt's activity factory.
 */
package com.ralrotia.orange.sport;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SportListActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * componentManager() creates this at most once. It is volatile so that a thread seeing it
     * non-null also sees the fully constructed manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    private boolean injected = false;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    /**
     * The injected flag turns repeat calls into no-ops. The cast throws ClassCastException unless
     * the runtime object is a SportListActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            SportListInjector injector = ((SportListInjector) generatedComponent());
            SportListActivity result = ((SportListActivity) UnsafeCasts.unsafeCast(this));
            injector.injectSportListActivity(result);
        }
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstance) {
        // Injection comes before super.onCreate, so injected fields are already set when the base
        // onCreate and anything it triggers run.
        inject();
        super.onCreate(savedInstance);
    }
}
