/*
 * Abstract binding for the blurred delete panel that keeps the bottom container, a guideline, the
 * real-time blur view and two delete labels, with no bindable variables. Instances come from the
 * static inflate and bind methods, which pass the layout resource to ViewDataBinding; the library
 * chooses the concrete subclass and supplies the views to the protected constructor in parameter
 * order.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralrotia.orange.R;

/**
 * The binding for R.layout.record_share_dialog: the blurred panel with the delete choices.
 */
public abstract class BlurOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llBottomLayout;

  @NonNull
  public final Guideline middleGuideLine;

  @NonNull
  public final RealtimeBlurView selectDeleteBg;

  @NonNull
  public final TextView tvDeleteRecord;

  @NonNull
  public final TextView tvDeleteVideo;

  /**
   * Parameters are positional; tvDeleteRecord and tvDeleteVideo share a type, so swapping them
   * compiles but wires each field to the other label.
   */
  protected BlurOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llBottomLayout,
      Guideline middleGuideLine,
      RealtimeBlurView selectDeleteBg,
      TextView tvDeleteRecord,
      TextView tvDeleteVideo) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.middleGuideLine = middleGuideLine;
    this.selectDeleteBg = selectDeleteBg;
    this.tvDeleteRecord = tvDeleteRecord;
    this.tvDeleteVideo = tvDeleteVideo;
  }

  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the form callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the panel is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<BlurOverlayBinding>inflateInternal(inflater, R.layout.record_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<BlurOverlayBinding>inflateInternal(inflater, R.layout.record_share_dialog, null, false, component);
  }

  public static BlurOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlurOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the same layout.
    return (BlurOverlayBinding)bind(component, view, R.layout.record_share_dialog);
  }
}
