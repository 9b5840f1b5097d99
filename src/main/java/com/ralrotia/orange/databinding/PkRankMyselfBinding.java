/*
 * Abstract binding for the pk_rank_myself row, exposing the avatar, name, score and rank views and
 * a bindable PkRankListViewModel. PkRankListBindingImpl includes this row and feeds it both
 * CourseData and the view model through the two abstract setters, which the concrete subclass
 * implements.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.PkRankListViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;

public abstract class PkRankMyselfBinding extends ViewDataBinding {

  @Bindable
  protected PkRankListViewModel mViewModel;
  @NonNull
  public final DiamondImageView avatarImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView rankText;

  protected PkRankMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiamondImageView avatarImage, TextView nameText, TextView rankCategory, TextView rankingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    // scoreText takes the rankCategory argument and rankText takes the rankingText argument, so
    // callers must pass the views in this parameter order.
    this.scoreText = rankCategory;
    this.rankText = rankingText;
  }

  public abstract void setCourseData(@Nullable CourseData courseData);

  public abstract void setViewModel(@Nullable PkRankListViewModel viewModel);

  @Nullable
  public PkRankListViewModel getViewModel() {
    return mViewModel;
  }
}
