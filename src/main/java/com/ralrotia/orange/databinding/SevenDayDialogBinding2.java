/*
 * Binds a seven-day dialog layout with no variables or observables. Eleven view ids map to slots 1
 * to 11 of the 12-slot array from mapBindings, with slot 0 being the root ConstraintLayout, and
 * the private constructor passes the slots in the superclass's parameter order. A pass only clears
 * the dirty flags.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public class SevenDayDialogBinding2 extends SevenDayDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SevenDayDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SevenDayDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in index order: for example, slot 2 (bg_dialog) is the first
        // view argument and slot 0 (the root) is the fifth. These casts must stay in step with the
        // id table and the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (com.ralrotia.basic.ui.layout.BubbleView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ralrotia.orange.uiview.SevenMedalView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
        // contentLayout is slot 0, the root, so this clears the root's tag before setRootTag
        // attaches the binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change triggers a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_seven_day_title, 1);
        sViewsWithIds.put(R.id.bg_dialog, 2);
        sViewsWithIds.put(R.id.ll_progress_info, 3);
        sViewsWithIds.put(R.id.tv_countdown_time, 4);
        sViewsWithIds.put(R.id.medalView, 5);
        sViewsWithIds.put(R.id.tv_share_progress, 6);
        sViewsWithIds.put(R.id.rv_info_list, 7);
        sViewsWithIds.put(R.id.dialog_close, 8);
        sViewsWithIds.put(R.id.layout_bottom_hint, 9);
        sViewsWithIds.put(R.id.tv_bottom_hint_content, 10);
        sViewsWithIds.put(R.id.tv_bottom_hint_button, 11);
    }
}
