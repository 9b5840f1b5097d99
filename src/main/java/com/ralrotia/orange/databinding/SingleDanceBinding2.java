package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.singledance.CourseTagData;

public abstract class SingleDanceBinding2 extends ViewDataBinding {
    /**
     * Protected so that subclass setters can assign the bound CourseTagData directly before
     * requesting a rebind.
     */
    @Bindable
    protected CourseTagData user;

    /**
     * @param bindingComponent The binding component to use.
     * @param root             The root of this binding.
     * @param localFieldCount  The number of observable fields tracked by this binding.
     */
    protected SingleDanceBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
