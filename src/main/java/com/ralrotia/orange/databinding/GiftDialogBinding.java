/*
 * Typed handles for the gift dialog layout: the container LinearLayout and the action button.
 * Unlike the fragment bindings here, inflate takes no parent. It always inflates with a null root
 * and attachToRoot false, so the caller receives a detached view to place itself.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GiftDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public static com.ralrotia.orange.databinding.GiftDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ralrotia.orange.databinding.GiftDialogBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable Object component) {
        // With a null parent, layout parameters declared on the root element have no parent to
        // resolve against.
        return ViewDataBinding.<com.ralrotia.orange.databinding.GiftDialogBinding>inflateInternal(inflater, com.ralrotia.orange.R.layout.gift_dialog, null, false, component
        );
    }

    /**
     * The constructor takes the container before the button; subclasses must pass them in this
     * order.
     */
    protected GiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container
        , Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
    }
}
