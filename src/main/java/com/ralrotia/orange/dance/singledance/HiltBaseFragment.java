/*
 * Lets a CourseListFragment receive its dependencies from its fragment component. The first
 * onAttach wraps the host context with FragmentComponentManager and then runs inject(), which
 * casts generatedComponent() to CourseFragmentEntryPoint. The component manager is built lazily,
 * under a lock, the first time it is asked for. After attach, getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and ViewModels come from Hilt's fragment
 * factory. Attaching again to a different activity throws.
 */
package com.ralrotia.orange.dance.singledance;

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
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CourseListFragment. It wraps the attach context and injects through
 * CourseFragmentEntryPoint. The instance must be a CourseListFragment, or the cast in inject()
 * throws.
 */
public abstract class HiltBaseFragment extends BaseReportFragment implements GeneratedComponentManagerHolder
{
    /**
     * Null until the first onAttach; because getContext() returns this field, it yields null
     * before attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked first check in componentManager() sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before the entry point is called, so a second onAttach, or a reentrant call, does not
     * inject twice.
     */
    private boolean injected;

    public HiltBaseFragment()
    {
        componentManagerLock = new Object();
        injected = false;
    }

    private void initContext()
    {
        if ( contextWrapper == null )
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final FragmentComponentManager componentManager()
    {
        // The lock is taken only while the manager is unset, and the second check stops two
        // threads from each creating one.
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

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext()
    {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    protected void inject()
    {
        if ( !injected )
        {
            // The flag is set first; if the cast or the injection throws, later calls still skip
            // it.
            injected = true;
            ((CourseFragmentEntryPoint)generatedComponent()).injectCourseListFragment(
                    (CourseListFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment resolve through the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Allows the first attach, or a repeat whose activity matches the one behind the stored
        // wrapper; any other activity falls through to the throw below.
        if ( contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity )
        {
            initContext();
            return;
        }
        throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
}
