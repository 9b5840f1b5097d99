/*
 * Base binding for the personal page fragment layout. It holds a PersonalPageViewModel set through
 * a subclass setter and exposes fifteen views, among them a refresh layout, a RecyclerView, an
 * avatar and several text views. Factory methods inflate personal_page_fragment through the data
 * binding library and cast the result to this type.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;
import com.ralrotia.orange.component.pag.OrangePAGView;
import com.ralrotia.orange.personal.PersonalPageViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PersonalPageFragmentBinding extends ViewDataBinding {
  /**
   * Holds whatever a subclass last stored; null until then.
   */
  @Bindable
  protected PersonalPageViewModel mPersonalPageViewModel;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvMcountDays;

  @NonNull
  public final Button vipButton;

  @NonNull
  public final DiamondImageView ivAvatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final OrangePAGView pagBackground;

  @NonNull
  public final ImageView ivMedalSevenDay;

  @NonNull
  public final TextView personalCalorieRank;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPkList;

  @NonNull
  public final View vDivider;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvPkManage;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView btnFollow;

  /**
   * The constructor takes thirty views in a fixed order and stores fifteen of them in fields.
   */
  protected PersonalPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, View vBackgroundMask, TextView btnFans, TextView tvFans,
      TextView btnFollow, TextView tvFollow, Button btnEdit, DiamondImageView ivAvatar,
      ConstraintLayout clHeader, OrangePAGView pagView, ImageView ivBadge, TextView tvLevel,
      View vLevelBackground, TextView tvId, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      View vTopSpace, View vDivider, TextView tvNickname, TextView tvSignature,
      TextView tvFansLabel, TextView tvFollowLabel, TextView tvFollowingLabel, TextView tvLikes,
      TextView tvLikesLabel, TextView tvFollowing, TextView btnFollowing, ImageView btnSetting,
      TextView btnUpdate, ImageView ivUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by parameter position, not by matching names: tvCalorie takes the tvFans
    // argument, tvFans takes tvNickname, vipButton takes btnEdit and tvLikes takes tvFollowing. A
    // caller must therefore pass views in exactly this order.
    this.tvCalorie = tvFans;
    this.tvMcountDays = tvFollow;
    this.vipButton = btnEdit;
    this.ivAvatar = ivAvatar;
    this.rootLayout = clHeader;
    this.pagBackground = pagView;
    this.ivMedalSevenDay = ivBadge;
    this.personalCalorieRank = tvLevel;
    this.refreshLayout = refreshLayout;
    this.rvPkList = rvList;
    this.vDivider = vDivider;
    this.tvFans = tvNickname;
    this.tvPkManage = tvSignature;
    this.tvLikes = tvFollowing;
    this.btnFollow = btnFollow;
  }

  public abstract void setPersonalPageViewModel(
      @Nullable PersonalPageViewModel personalPageViewModel);

  @Nullable
  public PersonalPageViewModel getPersonalPageViewModel() {
    return mPersonalPageViewModel;
  }

  @NonNull
  public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return (PersonalPageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.personal_page_fragment, root, attachToRoot, component);
  }
}
