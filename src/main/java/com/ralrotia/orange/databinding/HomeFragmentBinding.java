/*
 * Abstract data binding for the home layout. It keeps typed references to its image, text and
 * effect views plus the nested top-bar binding, and exposes the user-info view model through an
 * abstract setter and a getter over the bindable field. A subclass supplies the views through the
 * constructor and implements the setter. Screens obtain instances through the static inflate and
 * bind factories, all of which reach ViewDataBinding with R.layout.home_fragment.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;
import org.libpag.PAGView;

/**
 * The binding for R.layout.home_fragment, the home page; its header shows the
 * UserInfoViewModel (id 8).
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSevenDay;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final PAGView effectView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final NBTextView redDot;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final DiamondImageView diamondImage;

  /**
   * This is the binding of an included layout, so its own views are reached through it rather than
   * directly.
   */
  @NonNull
  public final UserInfoBinding2 topBar;

  /** The same view as contentLayout, under the name the screens use. */
  @NonNull
  public final ConstraintLayout homeContent;

  @Bindable
  protected UserInfoViewModel mUserInfo;

  /**
   * Each field takes the argument assigned to it below, which often has a different name
   * (avatarImage comes from homeAirplayIv, for example). A subclass must therefore pass the views
   * in this exact order.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSevenDay,
      ImageView homeAirplayIv,
      ConstraintLayout contentLayout,
      ImageView homeFeedbackIv,
      ImageView homeFiresIv,
      ImageView homeGiftIv,
      ImageView homeGirlTeamDance,
      ImageView homeInviteIv,
      TextView nameText,
      ImageView homeSettingIv,
      PAGView effectView,
      ImageView homeSportDance,
      ImageView ivIconSevenDay,
      ImageView ivIconSevenDayFlag,
      TextView idText,
      View nickNameGuideline,
      NBTextView redDot,
      TextView tvTitleSevenDay,
      DiamondImageView diamondImage,
      UserInfoBinding2 topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSevenDay = groupSevenDay;
    this.avatarImage = homeAirplayIv;
    this.contentLayout = contentLayout;
    this.badgeImage = homeFeedbackIv;
    this.levelImage = homeGiftIv;
    this.vipImage = homeGirlTeamDance;
    this.followImage = homeInviteIv;
    this.nameText = nameText;
    this.genderImage = homeSettingIv;
    this.effectView = effectView;
    this.shareImage = ivIconSevenDay;
    this.settingImage = ivIconSevenDayFlag;
    this.idText = idText;
    this.redDot = redDot;
    this.followersText = tvTitleSevenDay;
    this.diamondImage = diamondImage;
    this.topBar = topBar;
    // This must follow the contentLayout assignment, because reading a final field through this
    // before it is assigned does not compile.
    this.homeContent = this.contentLayout;
  }

  /**
   * Implemented by the subclass, which decides how mUserInfo is stored and when a rebind is
   * requested.
   */
  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    // Returns whatever mUserInfo holds; it stays null until something assigns it.
    return mUserInfo;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from home_fragment; the layout id selects the binding class
    // that is cast here.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
