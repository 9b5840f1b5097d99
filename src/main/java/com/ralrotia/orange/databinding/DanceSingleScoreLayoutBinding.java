/*
 * Abstract binding for the single-dance PK score bar that keeps the lighting animation view, both
 * avatars, the bar container, the score texts, a pkBarLayout alias of the container and a bindable
 * SingleDanceViewModel slot. The protected constructor takes the views in fixed order and does not
 * store textView16. A concrete subclass implements setViewModel and the bind, and every static
 * inflate and bind overload passes the layout resource to ViewDataBinding, the short forms adding
 * the default component.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.SingleDanceViewModel;
import com.ralrotia.orange.uiview.DiamondImageView;
import org.libpag.PAGView;

/**
 * The binding for R.layout.dance_single_score_layout, the PK score bar over a single dance;
 * it shows the SingleDanceViewModel (id 9).
 */
public abstract class DanceSingleScoreLayoutBinding extends ViewDataBinding {
  /**
   * Animation view from the libpag library; the binding only holds the reference.
   */
  @NonNull
  public final PAGView lightingPag;

  @NonNull
  public final DiamondImageView selfAvatar;

  @NonNull
  public final DiamondImageView otherAvatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView otherTeamText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalScoreText;

  /** The same view as rootLayout, under the name the screens use. */
  @NonNull
  public final ConstraintLayout pkBarLayout;

  /**
   * Written by the subclass's setter and read by getViewModel; it is null until set.
   */
  @Bindable
  protected SingleDanceViewModel viewModel;

  /**
   * The arguments are positional: selfAvatar and otherAvatar share a type, as do the four
   * TextViews, so a swap compiles but shows the wrong side's data.
   */
  protected DanceSingleScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView lightingPag,
      DiamondImageView selfAvatar,
      DiamondImageView otherAvatar,
      ConstraintLayout rootLayout,
      TextView textView16,
      TextView otherTeamText,
      TextView scoreText,
      TextView totalScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightingPag = lightingPag;
    this.selfAvatar = selfAvatar;
    this.otherAvatar = otherAvatar;
    this.rootLayout = rootLayout;
    this.otherTeamText = otherTeamText;
    this.scoreText = scoreText;
    this.totalScoreText = totalScoreText;
    // Must follow the rootLayout assignment so that both names refer to the one container.
    this.pkBarLayout = this.rootLayout;
  }

  /**
   * The subclass has to keep the model in viewModel for the getter to see it.
   */
  public abstract void setViewModel(@Nullable SingleDanceViewModel viewModel);

  @Nullable
  public SingleDanceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DanceSingleScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DanceSingleScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the bar is added to root; otherwise root only gives layout
    // parameters.
    return ViewDataBinding.<DanceSingleScoreLayoutBinding>inflateInternal(inflater, R.layout.dance_single_score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DanceSingleScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DanceSingleScoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a detached view tree that the caller must attach.
    return ViewDataBinding.<DanceSingleScoreLayoutBinding>inflateInternal(inflater, R.layout.dance_single_score_layout, null, false, component);
  }

  public static DanceSingleScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DanceSingleScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from this layout; any other view fails the cast.
    return (DanceSingleScoreLayoutBinding)bind(component, view, R.layout.dance_single_score_layout);
  }
}
