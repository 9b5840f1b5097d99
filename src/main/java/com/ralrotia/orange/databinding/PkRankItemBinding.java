/*
 * Declares the avatar, name, rank and score views of a rank-list row, along with two bindable
 * variables, the UserVideoItem shown and a PkRankListViewModel, for a subclass to set.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.singledance.PkRankListViewModel;
import com.ralrotia.orange.dance.singledance.UserVideoItem;
import com.ralrotia.orange.uiview.DiamondImageView;

public abstract class PkRankItemBinding extends ViewDataBinding {
  @NonNull
  public final DiamondImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @Bindable
  protected UserVideoItem item;

  @Bindable
  protected PkRankListViewModel viewModel;

  /**
   * Arguments map by position: avatarName becomes nameText, lotusCustomRole becomes rankText and
   * scoreValue becomes scoreText.
   */
  protected PkRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiamondImageView avatarImage, TextView avatarName, TextView lotusCustomRole,
      TextView scoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = avatarName;
    this.rankText = lotusCustomRole;
    this.scoreText = scoreValue;
  }
}
