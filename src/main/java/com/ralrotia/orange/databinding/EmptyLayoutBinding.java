/*
 * Abstract ViewDataBinding base with no views or variables; it only passes its constructor
 * arguments to the superclass.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

public abstract class EmptyLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected EmptyLayoutBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
