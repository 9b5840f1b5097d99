/*
 * Binds one ButtonConfig to a single TextView, setting its text, click listener, background
 * resource and text color. setItemModel or setVariable stores the model, sets a dirty bit and asks
 * for a rebind. executeBindings then takes and clears the bits under the lock and pushes the
 * model's values to the view. Bit 0x1 marks a new model and 0x2 a full rebind. No field of the
 * model is observed, so a change inside a ButtonConfig shows only after the model is set again or
 * everything is invalidated.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.base_util.ViewBindingAdaptersKt;
import com.ralrotia.orange.component.ButtonConfig;

public class ComponentTextBindingImpl extends ComponentTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ComponentTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the layout's one view, the TextView in slot 0, into an array; no view needs an
        // extra id, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComponentTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvText.setTag(null);
        setRootTag(root);
        // Queues a first full bind so the TextView reflects the model's state even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here; any other id returns
            // false, so the caller can tell the variable was not taken.
            setItemModel((com.ralrotia.orange.component.ButtonConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable com.ralrotia.orange.component.ButtonConfig ItemModel) {
        this.mViewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonConfig itemModel = mViewModel;
        // A new model (0x1) or a full rebind (0x2) refreshes all four view properties together;
        // for example, flags 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
        long itemModelDirtyFlags = dirtyFlags & 0x3L;
        String itemModelTextGet = null;
        int itemModelBackgroundResGet = 0;
        View.OnClickListener itemModelGetListener;
        int itemModelTextColorGet;

        if (itemModelDirtyFlags != 0 && itemModel != null) {
            itemModelBackgroundResGet = itemModel.getBackgroundRes();
            itemModelTextColorGet = itemModel.getTextColor();
            itemModelGetListener = itemModel.getListener();
            itemModelTextGet = itemModel.getText();
        } else {
            // With no model, the text and listener become null and the color and background
            // resource become 0, so clearing the model also removes the click handler.
            itemModelGetListener = null;
            itemModelTextColorGet = 0;
        }
        if (itemModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvText, itemModelTextGet);
            this.tvText.setOnClickListener(itemModelGetListener);
            ViewBindingAdaptersKt.setBackground(this.tvText, itemModelBackgroundResGet);
            ViewBindingAdaptersKt.setTextColor(this.tvText, itemModelTextColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
