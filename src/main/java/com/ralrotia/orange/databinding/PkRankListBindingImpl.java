/*
 * Concrete binding for a ranking list screen that contains an included pk_rank_myself row. Setting
 * CourseData or the PkRankListViewModel stores the value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the empty-state text, the RecyclerView and the included PkRankMyselfBinding. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to that included binding.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotia.orange.R;

public class PkRankListBindingImpl extends PkRankListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 1, the FrameLayout, contains the included
        // pk_rank_myself layout, which lands in slot 4. Slots 5 to 8 are views found by id rather
        // than by binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"pk_rank_myself"},
            new int[] {4},
            new int[] {com.ralrotia.orange.R.layout.pk_rank_myself});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.pk_rank_close_button, 5);
        sViewsWithIds.put(com.ralrotia.orange.R.id.pk_rank_title_icon, 6);
        sViewsWithIds.put(com.ralrotia.orange.R.id.pk_rank_title, 7);
        sViewsWithIds.put(com.ralrotia.orange.R.id.refreshLayout, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public PkRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array that the private constructor casts into typed
        // fields, so the cast indices must match sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PkRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included binding, whose changes come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ralrotia.orange.databinding.PkRankMyselfBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvRankList.setTag(null);
        setContainedBinding(this.includeEmpty);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Starts with every value marked dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both masks 0xa and 0xc, so this flag
                // alone makes executeBindings redo every block.
                mDirtyFlags = 0x8L;
        }
        includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 9 are the same ids these setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setCourseData((com.ralrotia.orange.dance.singledance.CourseData) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.ralrotia.orange.dance.singledance.PkRankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseData(@Nullable com.ralrotia.orange.dance.singledance.CourseData CourseData) {
        this.mCourseData = CourseData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralrotia.orange.dance.singledance.PkRankListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((com.ralrotia.orange.databinding.PkRankMyselfBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.ralrotia.orange.databinding.PkRankMyselfBinding IncludeEmpty, int fieldId) {
        // Only field id 0 sets 0x1. That flag lies outside both masks used in executeBindings, so
        // it updates no view here beyond the final executeBindingsOn(includeEmpty).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseDataPkCountTvEmptyAndroidStringPkRankingHit = null;
        java.lang.String courseDataPkCount = null;
        com.ralrotia.orange.dance.singledance.CourseData courseData = mCourseData;
        com.ralrotia.orange.dance.singledance.PkRankListViewModel viewModel = mViewModel;

        // Mask 0xa means courseData (0x2) or invalidate-all (0x8). For example, after
        // setCourseData alone the flags are 0x2: 0x2 & 0xa is nonzero, so the text is rebuilt,
        // while 0x2 & 0xc is 0, so the grid is left alone.
        if ((dirtyFlags & 0xaL) != 0) {



                if (courseData != null) {
                    courseDataPkCount = courseData.getPkCount();
                }


                // When courseData is null, courseDataPkCount stays null and is still handed to
                // String.format with the pk_ranking_hit pattern.
                courseDataPkCountTvEmptyAndroidStringPkRankingHit = java.lang.String.format(this.tvEmpty.getResources().getString(R.string.pk_ranking_hit), courseDataPkCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for viewModel (0x4) or invalidate-all (0x8); the same model goes to the grid
            // adapter and to the included row.
            com.ralrotia.orange.adapter.BindingAdapters.bindGridWithViewModel(this.rvRankList, R.layout.pk_rank_list_item, 1, viewModel);
            this.includeEmpty.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeEmpty.setCourseData(courseData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, courseDataPkCountTvEmptyAndroidStringPkRankingHit);
        }
        // Always runs the included binding's own pending work, even when none of this binding's
        // flags were set.
        executeBindingsOn(includeEmpty);
    }
    // dirty flags: 0x1 includeEmpty, 0x2 courseData, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
