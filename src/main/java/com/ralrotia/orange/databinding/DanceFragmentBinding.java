/*
 * Typed handle for the dance_fragment layout. Each public field is a view from that layout, and a
 * DanceViewModel variable drives the bound expressions. Callers inflate through the static methods
 * and then call setViewModel. DanceFragmentBindingImpl implements that setter and the rebinding
 * that follows it.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.DanceView;
import com.ralrotia.orange.dance.result.DanceMenuView;
import com.ralrotia.orange.dance.singledance.DanceViewModel;
import com.ralrotia.orange.uiview.StrokeTextView;

import org.libpag.PAGView;

public abstract class DanceFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout addSubLayout;

  /** Pauses the dance. */
  @NonNull
  public final TextView menuButton;

  /** Holds the course video's player view. */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout checkNoBodyLayout;

  /**
   * Shows the combo count as text; the implementation rewrites it whenever the view model's
   * comboCount changes.
   */
  @NonNull
  public final StrokeTextView danceAddSubText;

  @NonNull
  public final PAGView danceFinishPagView;

  @NonNull
  public final DanceMenuView danceMenuView;

  @NonNull
  public final DanceMenuView danceSpeedView;

  @NonNull
  public final DanceView danceView;

  @NonNull
  public final ConstraintLayout pkLeftLayout;

  @NonNull
  public final FrameLayout pkLeftTip;

  @NonNull
  public final PAGView pkScorePagView;

  /**
   * The layout's root view, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout singleDanceNeedCheckLayout;

  /**
   * Changed only through setViewModel, which also marks the binding dirty; writing the field alone
   * would not refresh any view.
   */
  @Bindable
  protected DanceViewModel mViewModel;

  /**
   * Views arrive in the order the subclass casts them out of the mapped bindings array;
   * _localFieldCount is how many observables the subclass can listen to.
   */
  protected DanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addSubLayout, LinearLayout checkNoBodyLayout, StrokeTextView danceAddSubText,
      PAGView danceFinishPagView, DanceMenuView danceMenuView, DanceMenuView danceSpeedView,
      DanceView danceView, ConstraintLayout pkLeftLayout, FrameLayout pkLeftTip,
      FrameLayout pkScoreLayout, PAGView pkScorePagView, FrameLayout rootLayout,
      FrameLayout singleDanceNeedCheckLayout, TextView menuButton, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubLayout = addSubLayout;
    this.checkNoBodyLayout = checkNoBodyLayout;
    this.danceAddSubText = danceAddSubText;
    this.danceFinishPagView = danceFinishPagView;
    this.danceMenuView = danceMenuView;
    this.danceSpeedView = danceSpeedView;
    this.danceView = danceView;
    this.pkLeftLayout = pkLeftLayout;
    this.pkLeftTip = pkLeftTip;
    this.pkScorePagView = pkScorePagView;
    this.rootLayout = rootLayout;
    this.singleDanceNeedCheckLayout = singleDanceNeedCheckLayout;
    this.menuButton = menuButton;
    this.videoContainer = videoContainer;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable DanceViewModel viewModel);

  @Nullable
  public DanceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view;
   * with true, the view is added to root.
   */
  @NonNull
  public static DanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static DanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DanceFragmentBinding>inflateInternal(inflater, R.layout.dance_fragment, root, attachToRoot, component);
  }
}
