/*
 * Binds the share page: the user's nickname and avatar from UserInfoViewModel's profile, and from
 * SharePageViewModel a title, a calorie total, an all-done frame image, three share click handlers
 * and a list of share targets. Each view model is stored by a setter that sets a dirty bit. Five
 * ObservableFields, title, nickname, calorie total, finished flag and avatar URL, are registered
 * as listeners in executeBindings and report back through onFieldChange. executeBindings snapshots
 * the bits, reads only the groups whose masks match and updates only those views. The bits are 0x1
 * title, 0x2 nickname, 0x4 calorie total, 0x8 finished flag, 0x10 avatar, 0x20 user view model,
 * 0x40 share view model and 0x80 full rebind.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.groupx.user.manager.UserProfile;
import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.ralrotia.orange.share.SharePageViewModel;

import java.util.ArrayList;

public class ShareFragmentBindingImpl extends SharePageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views, slots 10 to 16, are only looked up by id, so the base class can expose them
        // though no expression sets them.
        sViewsWithIds.put(R.id.share_bg_iv, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.posterBgLayout, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.imageView11, 16);
    }
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView targetList;

    public ShareFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 to 9 are views tagged for binding and 10 to 16 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShareFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots 0 to 4 for the five ObservableFields registered in
        // executeBindings; the view casts follow the base class's constructor order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (com.ralrotia.orange.uiview.SevenMedalView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ralrotia.orange.uiview.DiamondImageView) bindings[1]
            );
        this.clUserInfo.setTag(null);
        this.ivAvatarFrame.setTag(null);
        this.llFirst.setTag(null);
        this.llSecond.setTag(null);
        this.llThird.setTag(null);
        // nameText and targetList are bound here but are not fields of the base class, so they are
        // kept privately and their tags are cleared like the others.
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.targetList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.targetList.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.ivDiamond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit, and every mask in executeBindings includes it, so
                // this first pass updates every view.
                mDirtyFlags = 0x80L;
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
        // Id 8 takes the user view model and id 9 the share page view model; any other id returns
        // false, and a wrong type throws ClassCastException.
        if (8 == variableId) {
            setUserInfoViewModel((com.ralrotia.orange.personal.UserInfoViewModel) variable);
        }
        else if (9 == variableId) {
            setSharePageViewModel((com.ralrotia.orange.share.SharePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.ralrotia.orange.personal.UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // 0x20 sits in the 0xb2, 0xa2 and 0xb0 masks, so a new user view model refreshes only
            // the nickname and avatar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSharePageViewModel(@Nullable com.ralrotia.orange.share.SharePageViewModel SharePageViewModel) {
        this.mSharePageViewModel = SharePageViewModel;
        synchronized(this) {
            // 0x40 sits in 0xcd and every share-page mask, so a new share view model re-reads the
            // title, calorie total, finished flag, click handlers and list.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index equals the slot passed to updateRegistration: 0 title, 1 nickname, 2
        // calorie total, 3 finished flag, 4 avatar.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountField((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeCheckedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAvatarField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField sends when set, marks the
        // view dirty; the four handlers below do the same with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountField(androidx.databinding.ObservableField<java.lang.Long> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedField(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarField(androidx.databinding.ObservableField<java.lang.String> AvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under one lock, so a field that changes while views are
            // updated sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        SharePageViewModel sharePageViewModel = mSharePageViewModel;
        String userInfoViewModelNameGet;
        String userInfoViewModelAvatarAvatarGet;
        // For example, when only the nickname fires, flags are 0x2: 0xb2 and 0xa2 match and the
        // name is re-read, while 0xb0 misses, so the avatar stays untouched even though its local
        // is null.
        if ((dirtyFlags & 0xb2L) != 0) {
            UserProfile profile;
            if (userInfoViewModel != null) {
                // read userInfoViewModel.profile
                profile = userInfoViewModel.getProfile();
            } else {
                profile = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> userInfoViewModelName;
                if (profile != null) {
                    // read userInfoViewModel.profile.nickName
                    userInfoViewModelName = profile.getNickName();
                } else {
                    userInfoViewModelName = null;
                }
                // Moves slot 1 onto the current profile's nickname field, dropping any earlier
                // one; a null profile or field leaves nothing registered, and the name becomes
                // null.
                updateRegistration(1, userInfoViewModelName);
                if (userInfoViewModelName != null) {
                    userInfoViewModelNameGet = userInfoViewModelName.get();
                } else {
                    userInfoViewModelNameGet = null;
                }
            } else {
                userInfoViewModelNameGet = null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> userInfoViewModelAvatar;
                if (profile != null) {
                    // read userInfoViewModel.profile.avatarUrl
                    userInfoViewModelAvatar = profile.getAvatarUrl();
                } else {
                    userInfoViewModelAvatar = null;
                }
                // Slot 4 follows the avatar URL field in the same way, so a new user view model
                // stops updates from the old profile.
                updateRegistration(4, userInfoViewModelAvatar);
                if (userInfoViewModelAvatar != null) {
                    userInfoViewModelAvatarAvatarGet = userInfoViewModelAvatar.get();
                } else {
                    userInfoViewModelAvatarAvatarGet = null;
                }
            } else {
                userInfoViewModelAvatarAvatarGet = null;
            }
        } else {
            userInfoViewModelAvatarAvatarGet = null;
            userInfoViewModelNameGet = null;
        }
        View.OnClickListener sharePageViewModelShareMomentClick;
        String count;
        String sharePageViewModelTitleGet;
        ArrayList<Object> sharePageViewModelItems;
        kotlin.jvm.functions.Function2<Integer, Object, kotlin.Unit> sharePageViewModelItemCallback;
        View.OnClickListener sharePageViewModelSavePhotoClick;
        Drawable ivAvatarFrameAndroidDrawableTargetAllDoneIvAvatarFrameAndroidDrawableTargetAllDoing;
        View.OnClickListener sharePageViewModelShareFriendClick;
        // 0xcd joins the title, calorie, finished, share view model and full-rebind bits; a change
        // that only concerns the user view model skips this whole block.
        if ((dirtyFlags & 0xcdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> sharePageViewModelTitle;
                if (sharePageViewModel != null) {
                    // read sharePageViewModel.title
                    sharePageViewModelTitle = sharePageViewModel.getTitle();
                } else {
                    sharePageViewModelTitle = null;
                }
                updateRegistration(0, sharePageViewModelTitle);
                if (sharePageViewModelTitle != null) {
                    sharePageViewModelTitleGet = sharePageViewModelTitle.get();
                } else {
                    sharePageViewModelTitleGet = null;
                }
            } else {
                sharePageViewModelTitleGet = null;
            }
            // Click handlers, list items and the item callback are not observed, so they are
            // re-read only when a new share view model arrives or on a full rebind (0xc0).
            if ((dirtyFlags & 0xc0L) != 0 && sharePageViewModel != null) {
                sharePageViewModelShareMomentClick = sharePageViewModel.getShareMomentClick();
                sharePageViewModelItems = sharePageViewModel.getItems();
                sharePageViewModelShareFriendClick = sharePageViewModel.getShareFriendClick();
                sharePageViewModelItemCallback = sharePageViewModel.getItemCallback();
                sharePageViewModelSavePhotoClick = sharePageViewModel.getSavePhotoClick();
            } else {
                sharePageViewModelShareMomentClick = null;
                sharePageViewModelItems = null;
                sharePageViewModelShareFriendClick = null;
                sharePageViewModelItemCallback = null;
                sharePageViewModelSavePhotoClick = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Long> sharePageViewModelTotalCalorie;
                if (sharePageViewModel != null) {
                    // read sharePageViewModel.totalCalorie
                    sharePageViewModelTotalCalorie = sharePageViewModel.getTotalCalorie();
                } else {
                    sharePageViewModelTotalCalorie = null;
                }
                updateRegistration(2, sharePageViewModelTotalCalorie);
                // read ("") + (sharePageViewModel.totalCalorie.get())
                count = ("") + (String.valueOf((sharePageViewModelTotalCalorie != null) ? (sharePageViewModelTotalCalorie.get()) : (null)));
            } else {
                count = null;
            }
            long allDoneDirtyFlags = dirtyFlags & 0xc8L;
            if (allDoneDirtyFlags != 0) {
                ObservableField<Boolean> sharePageViewModelAllDone;
                if (sharePageViewModel != null) {
                    // read sharePageViewModel.allDone
                    sharePageViewModelAllDone = sharePageViewModel.getFinishedField();
                } else {
                    sharePageViewModelAllDone = null;
                }
                updateRegistration(3, sharePageViewModelAllDone);
                // A missing field or value unboxes to false, which selects the target_all_doing
                // frame.
                boolean sharePageViewModelAllDoneGet = ViewDataBinding.safeUnbox((sharePageViewModelAllDone != null) ? (sharePageViewModelAllDone.get()) : (null));
                if (allDoneDirtyFlags != 0) {
                    if (sharePageViewModelAllDoneGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read sharePageViewModel.allDone.get() ? @drawable/target_all_done : @drawable/target_all_doing
                ivAvatarFrameAndroidDrawableTargetAllDoneIvAvatarFrameAndroidDrawableTargetAllDoing = AppCompatResources.getDrawable(this.ivAvatarFrame.getContext(), (sharePageViewModelAllDoneGet) ? (R.drawable.target_all_done) : (R.drawable.target_all_doing));
            } else {
                ivAvatarFrameAndroidDrawableTargetAllDoneIvAvatarFrameAndroidDrawableTargetAllDoing = null;
            }
        } else {
            sharePageViewModelShareFriendClick = null;
            sharePageViewModelSavePhotoClick = null;
            sharePageViewModelItems = null;
            sharePageViewModelTitleGet = null;
            count = null;
            ivAvatarFrameAndroidDrawableTargetAllDoneIvAvatarFrameAndroidDrawableTargetAllDoing = null;
            sharePageViewModelShareMomentClick = null;
            sharePageViewModelItemCallback = null;
        }
        // Each block applies one group only when its mask matches, so, for example, a calorie
        // change (0x4) updates tvDesc alone.
        if ((dirtyFlags & 0xc8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAvatarFrame, ivAvatarFrameAndroidDrawableTargetAllDoneIvAvatarFrameAndroidDrawableTargetAllDoing);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.llFirst.setOnClickListener(sharePageViewModelShareFriendClick);
            this.llSecond.setOnClickListener(sharePageViewModelShareMomentClick);
            this.llThird.setOnClickListener(sharePageViewModelSavePhotoClick);
            // The list is rebuilt with the share_target_item layout and the item callback only
            // when the share view model is replaced or everything is invalidated, not when one of
            // its observable fields fires.
            BindingAdapters.bindListWithClick(this.targetList, sharePageViewModelItems, R.layout.share_target_item, 1, sharePageViewModelItemCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, sharePageViewModelTitleGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, userInfoViewModelNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, count);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The same ic_avatar_none drawable is passed as both drawable arguments alongside the
            // avatar URL.
            BindingAdapters.setImageSrcWithPlaceholder(this.ivDiamond, userInfoViewModelAvatarAvatarGet, AppCompatResources.getDrawable(this.ivDiamond.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.ivDiamond.getContext(), R.drawable.ic_avatar_none));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
