/*
 * Concrete UserInfoBinding2 that shows two observable text fields of UserInfoViewModel.
 * setUserInfo and changes to those fields set bits in mDirtyFlags. executeBindings reads and
 * clears those bits, re-registers listeners on whichever ObservableField objects the current model
 * returns, and writes their values into nameText and recordText. Because updateRegistration runs
 * inside executeBindings, onFieldChange keeps reporting for the fields actually shown.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserInfoBindingImpl extends UserInfoBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the divider is found by id, in slot 3, while slots 0
        // to 2 come from binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrotia.orange.R.id.home_record_divider, 3);
    }

    public UserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the CharSequence field and slot 1 for the String field,
        // matching the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.nameText.setTag(null);
        this.recordText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe, so this flag alone makes executeBindings
                // re-read both fields.
                mDirtyFlags = 0x8L;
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
        // Id 8 is the id setUserInfo passes to notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setUserInfo((com.ralrotia.orange.personal.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.ralrotia.orange.personal.UserInfoViewModel UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField from getDurationText and local field 1 is
                // the one from getDateText, as registered in executeBindings.
                return onChangeUserInfoVideoTotalTime((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeUserInfoVideoTotalDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoVideoTotalTime(androidx.databinding.ObservableField<java.lang.CharSequence> UserInfoVideoTotalTime, int fieldId) {
        // Only field id 0 marks the value dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoVideoTotalDuration(androidx.databinding.ObservableField<java.lang.String> UserInfoVideoTotalDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a change arriving during binding
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence userInfoVideoTotalTimeGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> userInfoVideoTotalTime = null;
        java.lang.String userInfoVideoTotalDurationGet = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoVideoTotalDuration = null;
        com.ralrotia.orange.personal.UserInfoViewModel userInfo = mUserInfo;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means the CharSequence field (0x1), a new userInfo (0x4) or invalidate-all
            // (0x8). For example, if only that field changes, the flags are 0x1: this block runs
            // and recordText updates, while 0x1 & 0xe is 0, so nameText keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (userInfo != null) {
                        userInfoVideoTotalTime = userInfo.getDurationText();
                    }
                    // Runs even when the field is null, so slot 0 follows the current model; with
                    // a null userInfo, recordText is set to null.
                    updateRegistration(0, userInfoVideoTotalTime);


                    if (userInfoVideoTotalTime != null) {
                        userInfoVideoTotalTimeGet = userInfoVideoTotalTime.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (userInfo != null) {
                        userInfoVideoTotalDuration = userInfo.getDateText();
                    }
                    updateRegistration(1, userInfoVideoTotalDuration);


                    if (userInfoVideoTotalDuration != null) {
                        userInfoVideoTotalDurationGet = userInfoVideoTotalDuration.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // nameText shows the String value from getDateText, and recordText below shows the
            // CharSequence from getDurationText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoVideoTotalDurationGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordText, userInfoVideoTotalTimeGet);
        }
    }
    // dirty flags: 0x1 CharSequence field, 0x2 String field, 0x4 userInfo, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
