/*
 * Typed access to the five views of the dialog_system_comfirm layout: title text, content text,
 * left and right button texts, and a divider view. It declares no binding variables, so callers
 * set text and listeners on these fields directly after inflating.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

public abstract class DialogSystemConfirmBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvDialogBaseSystemContent;

  @NonNull
  public final TextView tvDialogBaseSystemLeftBn;

  @NonNull
  public final TextView tvDialogBaseSystemRightBn;

  @NonNull
  public final TextView tvDialogBaseSystemTitle;

  @NonNull
  public final View viewDialogBaseSystemDivider;

  /**
   * _localFieldCount comes from the subclass; the remaining arguments are stored as given.
   */
  protected DialogSystemConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogBaseSystemContent, TextView tvDialogBaseSystemLeftBn,
      TextView tvDialogBaseSystemRightBn, TextView tvDialogBaseSystemTitle,
      View viewDialogBaseSystemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogBaseSystemContent = tvDialogBaseSystemContent;
    this.tvDialogBaseSystemLeftBn = tvDialogBaseSystemLeftBn;
    this.tvDialogBaseSystemRightBn = tvDialogBaseSystemRightBn;
    this.tvDialogBaseSystemTitle = tvDialogBaseSystemTitle;
    this.viewDialogBaseSystemDivider = viewDialogBaseSystemDivider;
  }

  /**
   * attachToRoot true adds the dialog view to root; false uses root only for layout parameters and
   * leaves attaching to the caller.
   */
  @NonNull
  public static DialogSystemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static DialogSystemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSystemConfirmBinding>inflateInternal(inflater, R.layout.dialog_system_comfirm, root, attachToRoot, component);
  }
}
