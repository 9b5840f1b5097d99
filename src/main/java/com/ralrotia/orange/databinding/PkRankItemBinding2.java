/*
 * Binds one PK ranking row to a PkRankListViewModel. The view model's observable user is
 * registered as local field 0, and each pass reads the user's nickname, score, avatar URL and rank
 * into four views plus the background of mboundView5. A zero score and a zero rank are shown as
 * placeholders, and the rank also picks that background drawable. A click on mboundView5 goes
 * through a PositionClickListener to onItemClick, which asks the view model to open the user.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.PkUser;
import com.ralrotia.orange.listener.PositionClickListener;

public class PkRankItemBinding2 extends PkRankMyselfBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views for binding
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;


    /**
     * Ignores position and view. It reads mViewModel once into a local so the null check and the
     * call use the same reference, and it does nothing when no view model is set.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        com.ralrotia.orange.dance.singledance.PkRankListViewModel viewModel = mViewModel;
            // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openPkUser();
        }
    }

    public PkRankItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 6 slots: the root in slot 0 and slots 1 to 5 for the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PkRankItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the user field registered in slot 0.
        super(bindingComponent, root, 1
            , (com.ralrotia.orange.uiview.DiamondImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within mask 0xd, so the user is read again. It alone decides whether
                // the click listener is attached.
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
        // Id 2 goes to setCourseData, which ignores the value. Id 9 is the id that setViewModel
        // reports through notifyPropertyChanged. Any other id returns false.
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
    public void setViewModel(@Nullable com.ralrotia.orange.dance.singledance.PkRankListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies within 0xd, so the next pass fetches the user observable from the new view
            // model and registers it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((ObservableField<PkUser>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(ObservableField<PkUser> ViewModelUser, int fieldId) {
        // Only fieldId 0, sent when the ObservableField's value is replaced, sets bit 0x1.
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
        // Copies and clears the flags under the lock, so a change that arrives mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.dance.singledance.PkRankListViewModel viewModel = mViewModel;
        long viewModelUserGetRank = 0;
        boolean viewModelUserGetRankJavaLangObjectNull = false;
        java.lang.String viewModelUserGetHeadImgURL = null;
        long viewModelUserGetScore = 0;
        java.lang.String viewModelUserGetRankJavaLangObjectNullRankTextResourcesGetStringRStringPkScore0 = null;
        java.lang.String viewModelUserGetRankJavaLangObjectNullStringValueOfViewModelUserGetRankLong = null;
        java.lang.String viewModelUserGetNickName = null;
        java.lang.String viewModelUserGetScoreJavaLangObjectNullStringValueOfViewModelUserGetScoreLong = null;
        boolean viewModelUserGetScoreLongnull = false;
        PkUser viewModelUser = null;
        Drawable mboundView5Background = null;
        ObservableField<PkUser> viewModelUser1 = null;

        // 0xd combines the user, view model and full bits; any of them causes everything shown to
        // be read again.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser1 = viewModel.getUser();
            }
            updateRegistration(0, viewModelUser1);
            if (viewModelUser1 != null) {
                // read viewModel.user.get()
                viewModelUser = viewModelUser1.get();
            }
            // With no view model, observable or user, score and rank stay 0 and the name and URL
            // stay null. The row then shows "--", the pk_score_0 string and the pressed
            // background.
            if (viewModelUser != null) {
                viewModelUserGetNickName = viewModelUser.getNickName();
                viewModelUserGetScore = viewModelUser.getScore();
                viewModelUserGetHeadImgURL = viewModelUser.getHeadImgURL();
                viewModelUserGetRank = viewModelUser.getRank();
            }

            // read viewModel.user.get().score == 0
            viewModelUserGetScoreLongnull = (viewModelUserGetScore) == (0);
            // read viewModel.user.get().rank == 0
            viewModelUserGetRankJavaLangObjectNull = (viewModelUserGetRank) == (0);
            // Sets 0x40 for a nonzero score, so the string conversion below runs only when its
            // result is shown.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelUserGetScoreLongnull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Likewise 0x100 marks a nonzero rank and enables the rank-to-string step.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelUserGetRankJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read viewModel.user.get().rank == 0 ? @drawable/bg_btn_red_press : @drawable/bg_btn_red
            mboundView5Background = AppCompatResources.getDrawable(this.mboundView5.getContext(), viewModelUserGetRankJavaLangObjectNull ? R.drawable.bg_btn_red_press : R.drawable.bg_btn_red);
        }
        // For rank 3 this yields "3"; for rank 0 it is skipped because the pk_score_0 string is
        // used instead.
        if ((dirtyFlags & 0x100L) != 0) {
            // read String.valueOf(viewModel.user.get().rank)
            viewModelUserGetRankJavaLangObjectNullStringValueOfViewModelUserGetRankLong = "" + viewModelUserGetRank;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read String.valueOf(viewModel.user.get().score)
            viewModelUserGetScoreJavaLangObjectNullStringValueOfViewModelUserGetScoreLong = "" + viewModelUserGetScore;
        }
        // A score of 0 replaces the text with "--", while 1200 keeps "1200" from the step above.
        // Rank 0 selects the pk_score_0 string and, above, bg_btn_red_press; rank 3 gives "3" and
        // bg_btn_red.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.user.get().score == 0 ? "--" : String.valueOf(viewModel.user.get().score)
            if (viewModelUserGetScoreLongnull) {
                viewModelUserGetScoreJavaLangObjectNullStringValueOfViewModelUserGetScoreLong = "--";
            }
            // read viewModel.user.get().rank == 0 ? @string/pk_score_0 : String.valueOf(viewModel.user.get().rank)
            viewModelUserGetRankJavaLangObjectNullRankTextResourcesGetStringRStringPkScore0 = ((viewModelUserGetRankJavaLangObjectNull) ? (rankText.getResources().getString(R.string.pk_score_0)) : (viewModelUserGetRankJavaLangObjectNullStringValueOfViewModelUserGetRankLong));
        }
        else {
            viewModelUserGetScoreJavaLangObjectNullStringValueOfViewModelUserGetScoreLong = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same ic_avatar_none drawable is fetched and passed for both drawable parameters,
            // alongside a URL that may be null.
            com.ralrotia.orange.adapter.BindingAdapters.setImageSrcWithPlaceholder(this.avatarImage, viewModelUserGetHeadImgURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), com.ralrotia.orange.R.drawable.ic_avatar_none), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), com.ralrotia.orange.R.drawable.ic_avatar_none));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
            TextViewBindingAdapter.setText(this.nameText, viewModelUserGetNickName);
            TextViewBindingAdapter.setText(this.scoreText, viewModelUserGetScoreJavaLangObjectNullStringValueOfViewModelUserGetScoreLong);
            TextViewBindingAdapter.setText(this.rankText, viewModelUserGetRankJavaLangObjectNullRankTextResourcesGetStringRStringPkScore0);
        }
        // Only a full invalidation attaches the listener, so setting a view model or changing the
        // user leaves the existing listener in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.user.get().rank == 0
        flag 5 (0x20L): viewModel.user.get().rank == 0
        flag 6 (0x40L): viewModel.user.get().score == 0
        flag 7 (0x80L): viewModel.user.get().score == 0
        flag 8 (0x100L): viewModel.user.get().rank == 0
        flag 9 (0x200L): viewModel.user.get().rank == 0
    flag mapping end*/
    static {
        sViewsWithIds = null;
    }

    /**
     * Stores nothing and schedules no rebind, so setVariable with id 2 succeeds without any
     * visible effect.
     */
    @Override
    public void setCourseData(@Nullable com.ralrotia.orange.dance.singledance.CourseData CourseData) {
        // this layout does not bind the course data
    }
}
