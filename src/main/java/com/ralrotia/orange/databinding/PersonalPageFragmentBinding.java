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

/**
 * Binding for R.layout.personal_page_fragment with one bindable page view model.
 */
public abstract class PersonalPageFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PersonalPageViewModel mPersonalPageViewModel;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final DiamondImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final OrangePAGView pagView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vDivider;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvFollowing;

  /**
   * Arguments must come in exactly this order. Long runs of TextView and View parameters mean a
   * swap compiles and silently binds the wrong view.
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
    // _localFieldCount is how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.btnEdit = btnEdit;
    this.ivAvatar = ivAvatar;
    this.clHeader = clHeader;
    this.pagView = pagView;
    this.ivBadge = ivBadge;
    this.tvLevel = tvLevel;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.vDivider = vDivider;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.tvFollowing = tvFollowing;
  }

  /**
   * Accepts null. The subclass stores it and schedules a rebind.
   */
  public abstract void setPersonalPageViewModel(
      @Nullable PersonalPageViewModel personalPageViewModel);

  @NonNull
  public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The cast requires the binding
    // for this layout to be this type.
    return (PersonalPageFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.personal_page_fragment, root, attachToRoot, component);
  }
}
