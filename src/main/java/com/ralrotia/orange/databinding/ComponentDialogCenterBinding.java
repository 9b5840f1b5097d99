/*
 * Abstract binding for the centred dialog that keeps its bottom container and five text views
 * (title, content, tips and the left and right labels), with no bindable variables. Every static
 * inflate and bind overload passes the layout resource to ViewDataBinding, the short forms adding
 * the default component, and the library builds the concrete subclass, handing the views to the
 * protected constructor in parameter order.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

/**
 * The binding for R.layout.component_dialog_center_common, the centred message dialog.
 */
public abstract class ComponentDialogCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llBottomLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five TextView parameters in a row means any reordering still compiles, yet it would show the
   * title, content, tips or button labels in the wrong views.
   */
  protected ComponentDialogCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llBottomLayout,
      TextView tvContent,
      TextView tvLeftText,
      TextView tvRightText,
      TextView tvTips,
      TextView tvTitle) {
    // The local field count is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.tvContent = tvContent;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ComponentDialogCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentDialogCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root parameter supplies layout parameters, and when attachToRoot is true the dialog
    // views are also added to it.
    return ViewDataBinding.<ComponentDialogCenterBinding>inflateInternal(inflater, R.layout.component_dialog_center_common, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentDialogCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentDialogCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller must attach the root view, for example as a dialog's content.
    return ViewDataBinding.<ComponentDialogCenterBinding>inflateInternal(inflater, R.layout.component_dialog_center_common, null, false, component);
  }

  public static ComponentDialogCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentDialogCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from the same layout, otherwise the cast fails.
    return (ComponentDialogCenterBinding)bind(component, view, R.layout.component_dialog_center_common);
  }
}
