/*
 * Binds a layout with a FrameLayout root and seven image views that carry no data. The views are
 * looked up once at construction and then exposed through the base class fields. mapBindings fills
 * an eight-slot array, slot 0 for the tagged root and slots 1 to 7 for the ids in the static
 * table, and the private constructor hands those slots on in order. The layout has no variables or
 * observed fields, so a single dirty bit only records whether a rebind is still pending.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrotia.orange.R;

public class DebrisBinding extends DebrisBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slot numbers must stay 1 to 7
        // because the constructor casts exactly those slots to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_debris_1, 1);
        sViewsWithIds.put(R.id.iv_debris_2, 2);
        sViewsWithIds.put(R.id.iv_debris_3, 3);
        sViewsWithIds.put(R.id.iv_debris_4, 4);
        sViewsWithIds.put(R.id.iv_debris_5, 5);
        sViewsWithIds.put(R.id.iv_debris_6, 6);
        sViewsWithIds.put(R.id.iv_debris_7, 7);
    }

    private long mDirtyFlags = -1L;

    public DebrisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DebrisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                );
        // Clears the layout's binding tag on the root container, and setRootTag then records this
        // binding on the root view.
        this.debrisContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is all a rebind does here; after it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
