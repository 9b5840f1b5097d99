/*
 * Abstract binding that exposes a PAG animation view, the root layout, a score animation
 * container, a progress frame and two score texts. It also holds a GirlTeamViewModel, which the
 * subclass stores and binds. The model is read back through getGirlTeamViewModel, and setting it
 * goes through the abstract setter so the subclass can mark its views for rebinding.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.grilteam.GirlTeamViewModel;

import org.libpag.PAGView;

public abstract class GirlTeamBinding extends ViewDataBinding {
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout scoreAnimationLayout;

  /** The score progress bar (id imageView9). */
  @NonNull
  public final FrameLayout girlDanceProgressBar;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView bottomText;

  @Bindable
  protected GirlTeamViewModel mGirlTeamViewModel;

  /**
   * girlDanceProgressBar receives the animationLayout argument. scoreLeftIconLayout and the two
   * numbered text views are accepted but not stored.
   */
  protected GirlTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView pagView, FrameLayout animationLayout, ConstraintLayout rootLayout,
      FrameLayout scoreAnimationLayout, FrameLayout scoreLeftIconLayout, TextView textView16,
      TextView textView17, TextView topText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagView = pagView;
    this.rootLayout = rootLayout;
    this.scoreAnimationLayout = scoreAnimationLayout;
    this.girlDanceProgressBar = animationLayout;
    this.topText = topText;
    this.bottomText = bottomText;
  }

  public abstract void setGirlTeamViewModel(@Nullable GirlTeamViewModel girlTeamViewModel);

  @Nullable
  public GirlTeamViewModel getGirlTeamViewModel() {
    return mGirlTeamViewModel;
  }
}
