/*
 * Binds a one-on-one dance score view to a SingleDanceViewModel: both players' avatars, the other
 * side's rank text, two score texts and three PAG animations. The score and totalScore2
 * ObservableFields are registered at local ids 0 and 1 and own dirty bits 0x1 and 0x2. Setting the
 * view model raises 0x4 and invalidateAll raises 0x8. executeBindings takes and clears the bits
 * under the lock, recomputes only the values whose mask overlaps them, and then pushes each value
 * to its view.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.groupx.user.manager.UserInfo;
import com.ralrotia.groupx.user.manager.UserInfoProfile;
import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.dance.singledance.PkUserWithProcessData;
import com.ralrotia.orange.dance.singledance.SingleDanceViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;

import org.libpag.PAGView;

public class SingleDanceBinding extends DanceSingleScoreLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes2 = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only textView16 needs an id lookup. Slots 1 to 8 are bound views found through their layout
    // tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.textView16, 9);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final PAGView leftArrowPag;
  @NonNull
  private final PAGView rightArrowPag;

  public SingleDanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)  {
    // Ten slots: the root, eight bound views and textView16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes2, sViewsWithIds));
  }
  private SingleDanceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable fields this binding registers.
    super(bindingComponent, root, 2
        , (PAGView) bindings[6]
        , (DiamondImageView) bindings[7]
        , (DiamondImageView) bindings[8]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.lightingPag.setTag(null);
    this.selfAvatar.setTag(null);
    this.otherAvatar.setTag(null);
    // The two arrow animations are fields of this class only, taken from slots 2 and 4.
    this.leftArrowPag = (PAGView) bindings[2];
    this.leftArrowPag.setTag(null);
    this.rightArrowPag = (PAGView) bindings[4];
    this.rightArrowPag.setTag(null);
    this.rootLayout.setTag(null);
    this.otherTeamText.setTag(null);
    this.scoreText.setTag(null);
    this.totalScoreText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is set only by a full invalidation, and only that bit loads the PAG assets.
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
    if (9 == variableId) {
      setViewModel((SingleDanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SingleDanceViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in the 0xd, 0xc and 0xe masks, so a new view model refreshes every derived value
      // but leaves the animations alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldBit0Changed((ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onFieldBit1Changed((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onFieldBit0Changed(ObservableField<java.lang.Integer> InverseRoom, int fieldId) {
    // Only fieldId 0 counts as a change of the score field. Returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFieldBit1Changed(ObservableField<java.lang.Integer> InverseRoom, int fieldId) {
    // The same rule applies to the totalScore2 field at local id 1, which owns bit 0x2.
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
      // Clearing under the lock means a change that arrives during this pass sets bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String scoreString = null;
    java.lang.String totalScore2String = null;
    java.lang.String otherTeamWithRank = null;
    java.lang.String userHeadImgURL = null;
    java.lang.String currentItemHeadImgURL = null;
    ObservableField<java.lang.Integer> viewModelScore = null;
    ObservableField<java.lang.Integer> viewModelTotalScore2 = null;
    UserInfoProfile viewModelUserInfoProfile = null;
    PkUserWithProcessData viewModelCurrentItem = null;
    UserInfo viewModelUserInfo = null;
    long viewModelCurrentItemRank = 0L;
    SingleDanceViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x8, 0x4 and 0x1. A score change alone gives flags 0x1, which re-reads the score,
        // while 0x1 & 0xc and 0x1 & 0xe are zero.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
              // read viewModel.score
              viewModelScore = viewModel.getScore();
            }
            updateRegistration(0, viewModelScore);
            // If the field or its value is null, String.valueOf receives null and the text becomes
            // the word null.
            scoreString = "" + String.valueOf(viewModelScore != null ? viewModelScore.get() : null);
        }

        // 0xc has no field bit. The user profile and the current item are not observed, so they
        // are re-read only when the view model is set or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
              // read viewModel.userInfoProfile
              viewModelUserInfoProfile = viewModel.getUserInfoProfile();
              // read viewModel.CurrentItem
              viewModelCurrentItem = viewModel.getCurrentItem();
            }

            if (viewModelUserInfoProfile != null) {
              viewModelUserInfo = viewModelUserInfoProfile.getUserInfo();
            }
            // The rank stays 0 when there is no current item, so the text then ends in 0. With
            // rank 3, the text is the other_team string followed by 3.
            if (viewModelCurrentItem != null) {
              // read viewModel.CurrentItem.rank
              viewModelCurrentItemRank = viewModelCurrentItem.getRank();
              // read viewModel.CurrentItem.headImgURL
              currentItemHeadImgURL = viewModelCurrentItem.getHeadImgURL();
            }

            // A null profile or null user info leaves the URL null, and setImageSrcWithPlaceholder
            // receives it as is.
            userHeadImgURL = viewModelUserInfo != null ? viewModelUserInfo.getAvatar() : null;

            // other_team text followed by the current item's rank
            otherTeamWithRank = this.otherTeamText.getResources().getString(R.string.other_team) + viewModelCurrentItemRank;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              // read viewModel.totalScore2
              viewModelTotalScore2 = viewModel.getTotalScore2();
            }
            updateRegistration(1, viewModelTotalScore2);
            totalScore2String = "" + String.valueOf(viewModelTotalScore2 != null ? viewModelTotalScore2.get() : null);
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full invalidation. The constructor's invalidateAll makes this happen in
        // the first pass.
        BindingAdapters.setPagPath(this.lightingPag, "assets://pag/pk_lighting.pag", true);
        BindingAdapters.setPagPath(this.leftArrowPag, "assets://pag/pk_score_bar_arrow_left.pag", true);
        BindingAdapters.setPagPath(this.rightArrowPag, "assets://pag/pk_score_bar_arrow_right.pag", true);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Both drawable arguments are ic_avatar_none, loaded from the view's context on each pass.
        BindingAdapters.setImageSrcWithPlaceholder(this.selfAvatar, userHeadImgURL, AppCompatResources.getDrawable(this.selfAvatar.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.selfAvatar.getContext(), R.drawable.ic_avatar_none));
        BindingAdapters.setImageSrcWithPlaceholder(this.otherAvatar, currentItemHeadImgURL, AppCompatResources.getDrawable(this.otherAvatar.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.otherAvatar.getContext(), R.drawable.ic_avatar_none));
        TextViewBindingAdapter.setText(this.otherTeamText, otherTeamWithRank);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.scoreText, scoreString);
    }
    // totalScoreText follows totalScore2 under mask 0xe, which covers its field bit 0x2 along with
    // the view model bit and the full-invalidation bit.
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.totalScoreText, totalScore2String);
    }
  }
}
