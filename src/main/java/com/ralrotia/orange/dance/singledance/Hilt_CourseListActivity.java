/*
 * Injects a CourseListActivity before its superclass's onCreate runs, so injected fields are set
 * by the time that code executes. The activity component comes from an ActivityComponentManager
 * built lazily on first request, and inject() casts that component to
 * CourseListActivityEntryPoint. ViewModels default to Hilt's activity factory.
 */
package com.ralrotia.orange.dance.singledance;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.orange.base.OBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CourseListActivity extends OBaseFragmentActivity implements GeneratedComponentManagerHolder
{
    /**
     * Volatile, so the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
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
            // The flag stops repeat injection, and the cast throws unless this object is a
            // CourseListActivity.
            injected = true;
            ((CourseListActivityEntryPoint)generatedComponent()).injectCourseListActivity((CourseListActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection comes first, so superclass code in onCreate can already use injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // The lock is taken only while the manager is unset; the inner check keeps two threads
        // from building two managers.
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
