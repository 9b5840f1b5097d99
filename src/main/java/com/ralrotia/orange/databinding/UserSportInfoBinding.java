/*
 * Binds a UserInfoViewModel into an included user_sport_info_layout, held as a UserInfoBinding2,
 * on top of the views passed to BeautyStoryBinding. Dirty bits are 0x1 for a change reported by
 * the included binding, 0x2 for a new view model and 0x4 for a full refresh. Full refreshes,
 * pending checks and the lifecycle owner are forwarded to the included binding. Each
 * executeBindings pass ends by running the included binding's own pending bindings.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotia.orange.R;

public class UserSportInfoBinding extends BeautyStoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Sized to the 10 binding slots. The root at slot 0 holds one include, tagged
        // user_sport_info_layout, placed at slot 1 with layout user_sport_info_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"user_sport_info_layout"}, new int[]{1}, new int[]{R.layout.user_sport_info_layout});
        // Slots 2 to 9 are the views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.end, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_mask, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_title, 7);
        sViewsWithIds.put(R.id.tv_airplay, 8);
        sViewsWithIds.put(R.id.chapters, 9);
    }

    public UserSportInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserSportInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the included binding under id 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (com.ralrotia.orange.databinding.UserInfoBinding2) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding's
        // pass.
        setContainedBinding(this.userSportInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in mask 0x6. The included binding is also invalidated, so both redraw.
            mDirtyFlags = 0x4L;
        }
        userSportInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings finishes it.
        if (userSportInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setUserInfoViewModel((com.ralrotia.orange.personal.UserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.ralrotia.orange.personal.UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized (this) {
            // 0x2 is in mask 0x6, so the next pass pushes the new view model into the included
            // binding and replaces the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding's lifecycle-aware observers on the same owner as
        // this one.
        userSportInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((com.ralrotia.orange.databinding.UserInfoBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedChanged(com.ralrotia.orange.databinding.UserInfoBinding2 Included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is not in mask 0x6, so a change in the included binding does not re-run
                    // setUserInfo. The included binding updates its own views in
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.personal.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        android.view.View.OnClickListener userInfoViewModelCheckinClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // read userInfoViewModel.getCheckinClickListener()
            userInfoViewModelCheckinClickListener = (userInfoViewModel != null) ? userInfoViewModel.getCheckinClickListener() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.userSportInfo.setUserInfo(userInfoViewModel);
            // The listener goes on the included layout's root view, so a tap anywhere on it
            // triggers the check-in listener.
            this.userSportInfo.getRoot().setOnClickListener(userInfoViewModelCheckinClickListener);
        }
        // Runs on every pass, even when none of this binding's bits is set, so the included
        // binding's own pending changes are applied.
        executeBindingsOn(userSportInfo);
    }
}
