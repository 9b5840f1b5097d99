/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local field count straight to its parent.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
