/*
 * Binds the home screen's root ConstraintLayout, its views and an included sport info layout to a
 * UserInfoViewModel. Setting the view model, or a change in one of its observable fields, sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits under
 * the lock, reads only the model paths whose bits are set and writes only the views that depend on
 * them. The included topBar binding is kept in step, since invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it. Flag bits: 0x1 topBar, 0x2 info text, 0x4
 * nickname, 0x8 avatar URL, 0x10 view model, 0x20 full invalidation.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotia.groupx.user.manager.UserProfile;
import com.ralrotia.orange.R;
import com.ralrotia.orange.personal.UserInfoViewModel;

public class HomeFragmentBinding2 extends HomeFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one slot per binding index; entry 0 says the root holds the
        // user_sport_info_layout include, which is bound into slot 5.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0,  new String[] {"user_sport_info_layout"}, new int[] {5}, new int[] {R.layout.user_sport_info_layout});
        // Views found only by id sit in slots 6 to 19; slots 0 to 4 are the views found by their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_girl_team_dance, 6);
        sViewsWithIds.put(R.id.home_sport_dance, 7);
        sViewsWithIds.put(R.id.home_setting_iv, 8);
        sViewsWithIds.put(R.id.home_feedback_iv, 9);
        sViewsWithIds.put(R.id.home_airplay_iv, 10);
        sViewsWithIds.put(R.id.home_invite_iv, 11);
        sViewsWithIds.put(R.id.home_gift_iv, 12);
        sViewsWithIds.put(R.id.nick_name_guideline, 13);
        sViewsWithIds.put(R.id.home_fires_iv, 14);
        sViewsWithIds.put(R.id.iv_icon_seven_day, 15);
        sViewsWithIds.put(R.id.iv_icon_seven_day_flag, 16);
        sViewsWithIds.put(R.id.tv_title_seven_day, 17);
        sViewsWithIds.put(R.id.red_dot, 18);
        sViewsWithIds.put(R.id.group_seven_day, 19);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (org.libpag.PAGView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[13]
                , (com.ralrotia.basic.ui.text.NBTextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (com.ralrotia.orange.uiview.DiamondImageView) bindings[2]
                , (com.ralrotia.orange.databinding.UserInfoBinding2) bindings[5]
                );
        // Clears the layout tags on slots 0 to 4, the views mapBindings found by tag;
        // setContainedBinding makes this binding the container of topBar.
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.effectView.setTag(null);
        this.idText.setTag(null);
        this.diamondImage.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 rather than OR-ing it in; 0x20 is part of every mask in
            // executeBindings, so the next pass rewrites every bound view.
            mDirtyFlags = 0x20L;
        }
        // topBar gets its own full invalidation, because its dirty state is kept apart from this
        // binding's.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in topBar counts as pending here too, because this binding's
        // executeBindings is what runs it.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable this binding takes; any other id returns false without storing
        // anything.
        if (8 == variableId) {
            setUserInfoViewModel((com.ralrotia.orange.personal.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
        // mUserInfo is the base class field; bit 0x10 is in every model mask, so the next pass
        // rereads all model paths and resets topBar and its click listener.
        this.mUserInfo = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told property 8 changed before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout's rebinds follow the same lifecycle as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to flag bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8; returning
        // true tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSportInfo((com.ralrotia.orange.databinding.UserInfoBinding2) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportInfo(com.ralrotia.orange.databinding.UserInfoBinding2 SportInfo, int fieldId) {
        // Only fieldId 0, the whole-object change id the library sends, marks the binding dirty;
        // any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // With only this bit set, no mask in executeBindings matches, so that pass
                    // just runs executeBindingsOn(topBar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickName(androidx.databinding.ObservableField<java.lang.String> NickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarUrl(androidx.databinding.ObservableField<java.lang.String> AvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence titleGet = null;
        java.lang.String nickNameGet = null;
        // The model is read once into a local so every branch below works on the same instance.
        com.ralrotia.orange.personal.UserInfoViewModel userInfo = mUserInfo;
        java.lang.String avatarUrlGet = null;
        android.view.View.OnClickListener userInfoCheckinClickListener = null;
        UserProfile userInfoProfile = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoProfileNickName = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoProfileAvatarUrl = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> userInfoInfoText = null;

        // 0x3e covers every bit except 0x1; with userInfo null, every value stays null and the
        // matching views below receive null.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x30 means a new model or a full invalidation, and only then is the click listener
            // reread.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.checkinClickListener
                        userInfoCheckinClickListener = userInfo.getCheckinClickListener();
                    }
            }
            // The profile is read when either of its two fields, the model or everything is dirty.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (userInfo != null) {
                        // read userInfo.profile
                        userInfoProfile = userInfo.getProfile();
                    }


                if ((dirtyFlags & 0x34L) != 0) {

                        if (userInfoProfile != null) {
                            // read userInfo.profile.nickName
                            userInfoProfileNickName = userInfoProfile.getNickName();
                        }
                        // Moves the observer for local field 2 onto the current nickname field, or
                        // drops it when that is null, so later set() calls on it reach
                        // onChangeNickName.
                        updateRegistration(2, userInfoProfileNickName);


                        if (userInfoProfileNickName != null) {
                            // read userInfo.profile.nickName.get()
                            nickNameGet = userInfoProfileNickName.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (userInfoProfile != null) {
                            // read userInfo.profile.avatarUrl
                            userInfoProfileAvatarUrl = userInfoProfile.getAvatarUrl();
                        }
                        // The same for local field 3 and the avatar URL field, whose changes reach
                        // onChangeAvatarUrl.
                        updateRegistration(3, userInfoProfileAvatarUrl);


                        if (userInfoProfileAvatarUrl != null) {
                            // read userInfo.profile.avatarUrl.get()
                            avatarUrlGet = userInfoProfileAvatarUrl.get();
                        }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.infoText
                        userInfoInfoText = userInfo.getInfoText();
                    }
                    // Local field 1 follows the info text field, whose changes reach
                    // onChangeTitle.
                    updateRegistration(1, userInfoInfoText);


                    if (userInfoInfoText != null) {
                        // read userInfo.infoText.get()
                        titleGet = userInfoInfoText.get();
                    }
            }
        }
        // nameText shows the info text; the nickname goes to idText further down.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, titleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The effect's asset path is constant, so it is set only on full invalidation (0x20)
            // and not when the model changes.
            com.ralrotia.orange.adapter.BindingAdapters.setPagPath(this.effectView, "assets://pag/main_singlePk_btn.pag", true);
        }
        // Example: set() on the nickname field gives flags 0x4; of these checks only 0x34 matches,
        // so only idText is rewritten, from the profile's current nickname.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, nickNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the same ic_avatar_none drawable for both drawable arguments; with no profile
            // or URL field, the adapter receives null as the source.
            com.ralrotia.orange.adapter.BindingAdapters.setImageSrcWithPlaceholder(this.diamondImage, avatarUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(diamondImage.getContext(), R.drawable.ic_avatar_none), androidx.appcompat.content.res.AppCompatResources.getDrawable(diamondImage.getContext(), R.drawable.ic_avatar_none));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null model clears topBar's info and removes the root's click listener, since the
            // listener local stays null.
            this.topBar.setUserInfo(userInfo);
            this.topBar.getRoot().setOnClickListener(userInfoCheckinClickListener);
        }
        // Runs topBar's pending bindings now, within this same pass, so it updates together with
        // this layout.
        executeBindingsOn(topBar);
    }
}
