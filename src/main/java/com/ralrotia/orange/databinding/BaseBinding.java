package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding; subclasses get only the three-argument constructor.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * @param bindingComponent The binding component to use.
     * @param root             The root of this binding.
     * @param localFieldCount  The number of observable fields tracked by this binding.
     */
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
