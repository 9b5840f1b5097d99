/*
 * Binds a course list item layout whose views are all found by id. The static table maps thirteen
 * view ids to slots 1 to 13 of the array that mapBindings fills, with slot 0 being the root. The
 * private constructor hands those slots to the superclass fields. No variables or observables are
 * bound, so a pass only clears the dirty flags.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.component.UIConstraintLayout;

public class CourseItemBinding3 extends SportEpisodeItemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
     * constructor's invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final UIConstraintLayout rootLayout;

    public CourseItemBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        // Allocates 14 slots: one for each entry of viewIdMap plus the root in slot 0, with no
        // included layouts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass is only the clearing of the flags under the lock, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding pending; requestRebind then schedules the pass
            // that clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CourseItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[4], (ImageView)bindings[2], (View)bindings[3], (Group)bindings[12], (ImageView)bindings[9], (View)bindings[8], (ImageView)bindings[7], (TextView)bindings[1], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[11]);
        this.rootLayout = (UIConstraintLayout)bindings[0];
        // Clears the tag on the root layout, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, stores nothing and always reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.player_tag, 1);
        viewIdMap.put(R.id.cover, 2);
        viewIdMap.put(R.id.info_background, 3);
        viewIdMap.put(R.id.course_name, 4);
        viewIdMap.put(R.id.course_info, 5);
        viewIdMap.put(R.id.coach_name, 6);
        viewIdMap.put(R.id.menu, 7);
        viewIdMap.put(R.id.lock_mask, 8);
        viewIdMap.put(R.id.lock_image, 9);
        viewIdMap.put(R.id.to_be_unlocked, 10);
        viewIdMap.put(R.id.unlock_condition, 11);
        viewIdMap.put(R.id.lock_group, 12);
        viewIdMap.put(R.id.report_btn, 13);
    }
}
