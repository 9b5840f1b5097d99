/*
 * Abstract binding for the dialog_upgrade_tip layout. It exposes the title, content and two action
 * text views and has no bindable variables. inflate creates it detached from any parent, and the
 * concrete subclass maps the layout's views into this constructor.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogUpgradeTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView later;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView upgradeNow;

  /**
   * The mask image is received but not kept in a field, so only the four text views are reachable
   * through this type.
   */
  protected DialogUpgradeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView later, ShapeableImageView mask, TextView tvContent, TextView tvTitle,
      TextView upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.upgradeNow = upgradeNow;
  }

  @NonNull
  public static DialogUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpgradeTipBinding>inflateInternal(inflater, R.layout.dialog_upgrade_tip, null, false, component);
  }
}
