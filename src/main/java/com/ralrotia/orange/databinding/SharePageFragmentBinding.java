/*
 * Base binding for the share page fragment layout. It holds two bindable view models, a
 * SharePageViewModel and a UserInfoViewModel, each set through an abstract subclass setter and
 * read back through a getter. It exposes twelve views, including the avatar, a SevenMedalView and
 * three LinearLayouts, and its factories inflate share_page_fragment and cast the result.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.ralrotia.orange.share.SharePageViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;
import com.ralrotia.orange.uiview.SevenMedalView;

public abstract class SharePageFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SharePageViewModel mSharePageViewModel;

  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final SevenMedalView medalView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ConstraintLayout posterBgLayout;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final DiamondImageView ivDiamond;

  /**
   * Takes fifteen views and stores twelve, filled by parameter position rather than by name.
   */
  protected SharePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ConstraintLayout clContent, ImageView ivAvatarFrame,
      ImageView ivPendant, ImageView ivLevel, SevenMedalView medalView,
      LinearLayout llFetterContainer, LinearLayout llMedalContainer, LinearLayout llContainer,
      ConstraintLayout clUserInfo, ImageView ivBadge, TextView tvTitle, TextView tvLevel,
      TextView tvLabel, DiamondImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    // clUserInfo takes the clContent argument while posterBgLayout takes clUserInfo, and
    // ivAvatarFrame takes ivLevel rather than ivAvatarFrame; callers must keep this parameter
    // order.
    this.clUserInfo = clContent;
    this.ivAvatarFrame = ivLevel;
    this.medalView = medalView;
    this.llFirst = llFetterContainer;
    this.llSecond = llMedalContainer;
    this.llThird = llContainer;
    this.posterBgLayout = clUserInfo;
    this.ivShare = ivBadge;
    this.tvName = tvLevel;
    this.tvDesc = tvLabel;
    // ivDiamond holds the DiamondImageView passed as ivAvatar.
    this.ivDiamond = ivAvatar;
  }

  public abstract void setSharePageViewModel(@Nullable SharePageViewModel sharePageViewModel);

  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  /**
   * Both getters return null until a subclass assigns the matching field.
   */
  @Nullable
  public SharePageViewModel getSharePageViewModel() {
    return mSharePageViewModel;
  }

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static SharePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, if attachToRoot is true, becomes the parent of the inflated
    // view.
    return (SharePageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.share_page_fragment, root, attachToRoot, component);
  }
}
