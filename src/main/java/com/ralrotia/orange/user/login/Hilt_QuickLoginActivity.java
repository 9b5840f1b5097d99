/*
 * Injects dependencies into QuickLoginActivity before its base setup runs. onCreate calls
 * inject(), which gets the component from the one ActivityComponentManager that componentManager()
 * builds on first use, casts it to QuickLoginActivityInjector and injects the activity. Only then
 * does super.onCreate run. generatedComponent() uses the same manager, and the default ViewModel
 * factory comes from Hilt's activity factory.
 */
package com.ralrotia.orange.user.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickLoginActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Set at most once through double-checked locking. volatile guarantees other threads see the
     * complete manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock;
    private boolean injected;

    /**
     * Prepares the lock used by componentManager() and records that injection has not happened
     * yet.
     */
    public Hilt_QuickLoginActivity() {
        this.componentLock = new Object();
        this.injected = false;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    protected void inject() {
        // The flag is checked and set first, so later calls skip injection. The cast throws
        // ClassCastException unless this is a QuickLoginActivity.
        if (!this.injected) {
            this.injected = true;
            QuickLoginActivityInjector injector = ((QuickLoginActivityInjector) this.generatedComponent());
            QuickLoginActivity result = ((QuickLoginActivity) UnsafeCasts.unsafeCast(this));
            injector.injectQuickLoginActivity(result);
        }

    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstance) {
        // Injection comes before super.onCreate, so injected fields are ready for the base
        // onCreate and anything it triggers.
        this.inject();
        super.onCreate(savedInstance);
    }
}
