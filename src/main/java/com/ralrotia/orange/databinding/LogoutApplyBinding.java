/*
 * Binds the logout request dialog layout, which has no variables and no binding expressions: it
 * only locates its views by id and hands them to the parent class. The single dirty bit set by
 * invalidateAll is simply cleared by executeBindings, so a binding pass does no view work.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * LogoutApplyBinding
 * {@link DialogLogoutBinding}
 */
public class LogoutApplyBinding extends DialogLogoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No layouts are included; nine views are found by resource id in slots 1 to 9, and slot 0 is
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.rl_apply_logout, 1);
        sViewsWithIds.put(com.ralrotia.orange.R.id.logout_title, 2);
        sViewsWithIds.put(com.ralrotia.orange.R.id.logout_content, 3);
        sViewsWithIds.put(com.ralrotia.orange.R.id.apply_logout, 4);
        sViewsWithIds.put(com.ralrotia.orange.R.id.cancel_apply_logout, 5);
        sViewsWithIds.put(com.ralrotia.orange.R.id.rl_reason_logout, 6);
        sViewsWithIds.put(com.ralrotia.orange.R.id.reason_has_another_sport, 7);
        sViewsWithIds.put(com.ralrotia.orange.R.id.reason_not_like_app, 8);
        sViewsWithIds.put(com.ralrotia.orange.R.id.reason_not_tell, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LogoutApplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the FrameLayout root. The 0 passed up means there are no observed local fields,
     * matching onFieldChange, which always returns false.
     */
    private LogoutApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[4]
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[7]
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[8]
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tag mapBindings used to find the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x1 only makes hasPendingBindings report true until the next pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id and stores nothing, as there are no variable fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so clearing the flags under the lock is all that marks the pass as done.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
