/*
 * Injects a SingleDanceFragment from its fragment component the first time it attaches. onAttach
 * wraps the host context through FragmentComponentManager, then calls injectFragment(), which
 * reaches DanceListFragmentEntryPoint through generatedComponent(). getContext() returns that
 * wrapped context, and the layout inflater is rebuilt on a wrapped context as well. Attaching
 * again to a different activity throws.
 */
package com.ralrotia.orange.dance.singledance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ralrotia.orange.dance.DanceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same attach and inject steps as HiltBaseFragment, for SingleDanceFragment. This class does not
 * implement GeneratedComponentManagerHolder itself, so some class in the instance's hierarchy
 * must.
 */
public abstract class HiltDanceFragment extends DanceFragment
{
    /**
     * Null before the first attach, so getContext() returns null until then.
     */
    private ContextWrapper contextWrapper;
    private boolean injected;

    public HiltDanceFragment()
    {
        injected = false;
    }

    /**
     * Only the first call wraps and injects; later attaches keep the first wrapper.
     */
    private void ensureContextWrapper()
    {
        if ( contextWrapper == null )
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public Context getContext()
    {
        return contextWrapper;
    }

    @Override
    protected void injectFragment()
    {
        // One time only per instance. Both casts throw ClassCastException unless this is a
        // SingleDanceFragment that implements GeneratedComponentManagerHolder.
        if ( !injected )
        {
            injected = true;
            ((DanceListFragmentEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSingleDanceFragment(
                    (SingleDanceFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater on a wrapped context so inflated views resolve through this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A repeat attach is accepted only for the activity found behind the stored wrapper; a
        // different activity reaches the throw below.
        if ( contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity )
        {
            ensureContextWrapper();
            return;
        }
        throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
}
