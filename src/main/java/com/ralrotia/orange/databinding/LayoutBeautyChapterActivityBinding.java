/*
 * Binding for layout_beauty_chapter_activity with a UserInfoViewModel variable and an included
 * user-info header reached through UserInfoBinding2. The one-argument inflate builds the tree
 * without a parent, so the caller attaches getRoot() itself.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class LayoutBeautyChapterActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final RecyclerView episodes;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView unlockProgress;

  /**
   * Nested binding for the included header, so its views are reached through this object instead
   * of directly.
   */
  @NonNull
  public final UserInfoBinding2 userInfoHeader;

  /**
   * Read back through getUserInfoViewModel; set only by the subclass's setUserInfoViewModel.
   */
  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  /**
   * Fields take their views by position rather than by parameter name: titleText gets chapterName,
   * chapterName gets nickName, episodeImage gets avatarImage, episodes gets chapterList, ivBack
   * gets likeImage, arrowImage gets shareImage, progressBar gets storyScrollPositionView,
   * unlockProgress gets userLevel, and userInfoHeader gets profileLayout.
   */
  protected LayoutBeautyChapterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline backGuideLine, TextView chapterName, TextView nickName,
      Guideline joinGroupGuideLine, ImageView avatarImage, RecyclerView chapterList,
      TextView editText, ImageView collectImage, TextView chapterTitle, ImageView likeImage,
      ImageView backImage, ImageView coverImage, ImageView storyScrollPropertyView,
      TextView progressText, ImageView shareImage, Guideline shareGuideLine,
      LinearProgressIndicator storyScrollPositionView, TextView userLevel,
      UserInfoBinding2 profileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = chapterName;
    this.chapterName = nickName;
    this.episodeImage = avatarImage;
    this.episodes = chapterList;
    this.ivBack = likeImage;
    this.arrowImage = shareImage;
    this.progressBar = storyScrollPositionView;
    this.unlockProgress = userLevel;
    this.userInfoHeader = profileLayout;
  }

  /**
   * Abstract; whatever the implementation stores in mUserInfoViewModel is what the getter below
   * returns.
   */
  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static LayoutBeautyChapterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static LayoutBeautyChapterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBeautyChapterActivityBinding>inflateInternal(inflater, R.layout.layout_beauty_chapter_activity, null, false, component);
  }
}
