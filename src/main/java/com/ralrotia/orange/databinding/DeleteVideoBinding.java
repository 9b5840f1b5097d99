/*
 * Binds a layout whose FrameLayout root holds a bottom ConstraintLayout, a guideline, a
 * RealtimeBlurView and two text views, with no data bound to any of them. mapBindings fills a
 * six-slot array: slot 0 is the tagged root, which is kept in a private field, and slots 1 to 5
 * come from the id table and go to the base class constructor. The lifecycle methods track only
 * one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrotia.orange.R;

public class DeleteVideoBinding extends BlurOverlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indices the private constructor reads; the two text views sit
        // in slots 4 and 5 but are passed to the base class in the order slot 5, then slot 4.
        sViewsWithIds.put(R.id.ll_bottom_layout, 1);
        sViewsWithIds.put(R.id.middle_guide_line, 2);
        sViewsWithIds.put(R.id.select_delete_bg, 3);
        sViewsWithIds.put(R.id.tv_delete_video, 4);
        sViewsWithIds.put(R.id.tv_delete_record, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public DeleteVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeleteVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        // The root is cast from slot 0 and kept in this class; its layout tag is cleared before
        // setRootTag records this binding on it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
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
        // No variables exist here, so nothing is stored, yet every id is still reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
