/*
 * Abstract binding for the layout_beauty_story_activity layout. It keeps the back image, title
 * text, chapter list and an included user info binding, and holds a UserInfoViewModel that a
 * subclass stores through setUserInfoViewModel. Two of the fields are second names for views
 * already held, so screens can use either name. Instances come from inflate, and the data binding
 * library picks the concrete subclass that does the binding.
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

public abstract class BeautyStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  /** The same view as backImage, under the name the screens use. */
  public final ImageView ivBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView, under the name the screens use. */
  public final RecyclerView chapters;

  @NonNull
  public final UserInfoBinding2 userSportInfo;

  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  /**
   * Of the views passed in, only the list, back image, title and user info binding are kept. Each
   * alias is assigned right after its twin, so both names in a pair hold one and the same view
   * object.
   */
  protected BeautyStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Guideline begin, ImageView backImage, ImageView ivBackground,
      ImageView ivMask, ImageView ivTitle, Guideline middle, TextView titleText,
      UserInfoBinding2 userSportInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.chapters = this.recyclerView;
    this.backImage = backImage;
    this.ivBack = this.backImage;
    this.titleText = titleText;
    this.userSportInfo = userSportInfo;
  }

  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static BeautyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to its own hierarchy.
    return ViewDataBinding.<BeautyStoryBinding>inflateInternal(inflater, R.layout.layout_beauty_story_activity, null, false, component);
  }
}
