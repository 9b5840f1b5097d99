/*
 * Binds a UserInfoViewModel into an included user info header inside a layout that has no other
 * binding expressions. setUserInfoViewModel marks a bit and schedules a pass. executeBindings then
 * hands the model to the header, sets the model's check-in click listener on the header root and
 * runs the header's own bindings. The header is a contained binding, so invalidation, pending
 * checks and the lifecycle owner are all passed on to it.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserChapterBinding extends LayoutBeautyChapterActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 20 slots as the bindings array. The view in slot 0 contains the
        // user_sport_info_layout include, and that include's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"user_sport_info_layout"},
            new int[] {1},
            new int[] {com.ralrotia.orange.R.layout.user_sport_info_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 19 are plain views found by id, and 20 in the constructor below is the array
        // size.
        sViewsWithIds.put(com.ralrotia.orange.R.id.begin, 2);
        sViewsWithIds.put(com.ralrotia.orange.R.id.end, 3);
        sViewsWithIds.put(com.ralrotia.orange.R.id.middle, 4);
        sViewsWithIds.put(com.ralrotia.orange.R.id.iv_background, 5);
        sViewsWithIds.put(com.ralrotia.orange.R.id.iv_mask, 6);
        sViewsWithIds.put(com.ralrotia.orange.R.id.iv_back, 7);
        sViewsWithIds.put(com.ralrotia.orange.R.id.iv_title, 8);
        sViewsWithIds.put(com.ralrotia.orange.R.id.chapter_name, 9);
        sViewsWithIds.put(com.ralrotia.orange.R.id.unlock_progress, 10);
        sViewsWithIds.put(com.ralrotia.orange.R.id.progress_indicator, 11);
        sViewsWithIds.put(com.ralrotia.orange.R.id.episodes, 12);
        sViewsWithIds.put(com.ralrotia.orange.R.id.episode_image, 13);
        sViewsWithIds.put(com.ralrotia.orange.R.id.goal_img, 14);
        sViewsWithIds.put(com.ralrotia.orange.R.id.goal_text, 15);
        sViewsWithIds.put(com.ralrotia.orange.R.id.fraction_achieve, 16);
        sViewsWithIds.put(com.ralrotia.orange.R.id.level_img, 17);
        sViewsWithIds.put(com.ralrotia.orange.R.id.level, 18);
        sViewsWithIds.put(com.ralrotia.orange.R.id.challenge, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserChapterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserChapterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the header binding, which onFieldChange handles.
        // Views are passed in superclass parameter order, so slot 1, the included header, comes
        // last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.ralrotia.orange.databinding.UserInfoBinding2) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.userInfoHeader);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x6 mask, so a full invalidation reapplies the model and
                // listener. The header is invalidated too because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        userInfoHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending here, since this binding runs the header's pass
        // inside executeBindings.
        if (userInfoHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 8 matches the id that setUserInfoViewModel passes to notifyPropertyChanged; any
            // other id returns false.
            if (8 == variableId) {
                setUserInfoViewModel((com.ralrotia.orange.personal.UserInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)  {
        switch(localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.ralrotia.orange.databinding.UserInfoBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.ralrotia.orange.databinding.UserInfoBinding2 IncludedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is not in the 0x6 mask, so a header change only causes a pass whose
                        // last step, executeBindingsOn, brings the header up to date.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the header uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        userInfoHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.ralrotia.orange.personal.UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so the next pass hands the new model to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change made during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.personal.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        android.view.View.OnClickListener userInfoViewModelCheckinClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the listener stays null, so the header gets a null model and its
            // root loses any click listener.
            if (userInfoViewModel != null) {
                userInfoViewModelCheckinClickListener = userInfoViewModel.getCheckinClickListener();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.userInfoHeader.setUserInfo(userInfoViewModel);
            // The listener goes on the header's root view, so a tap on that root triggers the
            // model's check-in listener.
            this.userInfoHeader.getRoot().setOnClickListener(userInfoViewModelCheckinClickListener);
        }
        // Runs after setUserInfo, so the header binds the new model in this same pass instead of a
        // later one.
        executeBindingsOn(userInfoHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoHeader
        flag 1 (0x2L): userInfoViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
