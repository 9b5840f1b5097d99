/*
 * Concrete binding for the upgrade tip dialog layout, which has no binding expressions. It locates
 * the five views that have ids, passes them to DialogUpgradeTipBinding and keeps the root itself.
 * The dirty flag has only the invalidateAll bit, so each pass just clears it and never touches a
 * view.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UpgradeTipBinding extends DialogUpgradeTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots index the array that mapBindings fills, with slot 0 left for the root. The 6 in
        // the constructor below is that array's size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.mask, 1);
        sViewsWithIds.put(com.ralrotia.orange.R.id.tv_title, 2);
        sViewsWithIds.put(com.ralrotia.orange.R.id.tv_content, 3);
        sViewsWithIds.put(com.ralrotia.orange.R.id.later, 4);
        sViewsWithIds.put(com.ralrotia.orange.R.id.upgrade_now, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UpgradeTipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpgradeTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the superclass parameter order: later is 4, mask 1, content 3, title 2
        // and upgrade now 5. No local fields are reserved, so nothing is ever observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to the root view once the root's layout tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so hasPendingBindings stays true only
                // until the first pass clears the flag.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)  {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
