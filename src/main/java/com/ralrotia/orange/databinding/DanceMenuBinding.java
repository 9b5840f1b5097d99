package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.ralrotia.orange.dance.result.DanceMenuView;

/**
 * Base binding for the dance menu. menu is the bindable menu data that implementations bind from.
 */
public abstract class DanceMenuBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected DanceMenuView.MenuData menu;

    protected DanceMenuBinding(Object _bindingComponent, View _root,
                               int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
