/*
 * Injects a SingleDanceActivity from its activity component, at the start of onCreate and before
 * DanceActivity's own onCreate runs. componentManager() creates the ActivityComponentManager once,
 * lazily and under a lock, and inject() casts the resulting component to
 * SingleDanceActivityEntryPoint. ViewModels default to Hilt's activity factory.
 */
package com.ralrotia.orange.dance.singledance;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.dance.DanceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SingleDanceActivity extends DanceActivity implements GeneratedComponentManagerHolder
{
    /**
     * Volatile, so a thread that skips the lock still sees a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    protected void inject()
    {
        if ( !injected )
        {
            // The flag is set before the call, so repeat calls do nothing; the cast throws unless
            // this is a SingleDanceActivity.
            injected = true;
            ((SingleDanceActivityEntryPoint)generatedComponent()).injectSingleDanceActivity(
                    (SingleDanceActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injecting before super.onCreate lets DanceActivity's onCreate rely on fields that are
        // already injected.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // Double-checked: the lock is taken only while the field is null, and the re-check
        // prevents a second manager from being created.
        if ( componentManager == null )
        {
            synchronized ( componentManagerLock )
            {
                if ( componentManager == null )
                {
                    componentManager = createComponentManager();
                }

            }
        }

        return componentManager;
    }
}
