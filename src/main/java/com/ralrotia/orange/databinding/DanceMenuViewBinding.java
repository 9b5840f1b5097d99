/*
 * Abstract base for the dance menu layout's binding. It holds the bound DanceMenuView in the
 * protected mDanceMenu field. Subclasses implement setDanceMenu, and getDanceMenu returns the
 * field as it is, so it is null until a value is set. The two inflate methods build the concrete
 * binding for the dance menu layout; the shorter one uses the default component.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DanceMenuViewBinding extends ViewDataBinding {

    @Bindable
    protected com.ralrotia.orange.dance.result.DanceMenuView mDanceMenu;

    @NonNull
    public static com.ralrotia.orange.databinding.DanceMenuViewBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ralrotia.orange.databinding.DanceMenuViewBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dance_menu_view_layout and returns its binding, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<com.ralrotia.orange.databinding.DanceMenuViewBinding>inflateInternal(inflater, com.ralrotia.orange.R.layout.dance_menu_view_layout, root, attachToRoot, component
        );
    }

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register.
     */
    protected DanceMenuViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the concrete binding decides how the value is stored and when the views are
     * refreshed.
     */
    public abstract void setDanceMenu(@Nullable com.ralrotia.orange.dance.result.DanceMenuView danceMenu);

  @Nullable
  public com.ralrotia.orange.dance.result.DanceMenuView getDanceMenu() {
    return mDanceMenu;
  }


}
