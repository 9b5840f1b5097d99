/*
 * Declares the views of the dialog_logout layout: title, subtitle, hint and message text, cancel
 * and confirm buttons, the button row and the dialog root. Three of them are also reachable under
 * a second field name. There are no bindable variables. inflate always inflates with no parent and
 * attachToRoot false, so the caller has to place the returned root view itself, for example as a
 * dialog's content.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.basic.ui.text.NBTextView;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final NBTextView tvCancel;

  @NonNull
  public final NBTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /** The same view as tvMessage, under the name the screens use. */
  public final TextView logoutContent;

  @NonNull
  public final NBTextView tvTitle;

  @NonNull
  public final NBTextView tvSubtitle;

  @NonNull
  public final NBTextView tvHint;

  @NonNull
  public final RelativeLayout buttonLayout;

  /** The same view as buttonLayout, under the name the screens use. */
  public final RelativeLayout rlApplyLogout;

  @NonNull
  public final RelativeLayout dialogRoot;

  /** The same view as dialogRoot, under the name the screens use. */
  public final RelativeLayout rlReasonLogout;

  /**
   * Arguments are matched by position: cancel becomes tvCancel and confirm becomes tvConfirm, and
   * each alias is copied from its primary field right after that field is set, so both names hold
   * one view.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NBTextView cancel, NBTextView confirm, TextView message, TextView subTitle,
      NBTextView tvTitle, NBTextView subtitle, NBTextView tvHint, RelativeLayout buttonLayout,
      RelativeLayout dialogRoot) {
    // tvMessage takes message. tvSubtitle takes the NBTextView subtitle, not the TextView
    // subTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = cancel;
    this.tvConfirm = confirm;
    this.tvMessage = message;
    this.logoutContent = this.tvMessage;
    this.tvTitle = tvTitle;
    this.tvSubtitle = subtitle;
    this.tvHint = tvHint;
    this.buttonLayout = buttonLayout;
    this.rlApplyLogout = this.buttonLayout;
    this.dialogRoot = dialogRoot;
    this.rlReasonLogout = this.dialogRoot;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil.getDefaultComponent() and defers to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters from XML are not resolved against any
    // container.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }
}
