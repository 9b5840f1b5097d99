package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.user.login.LoginProtocolLayout;

/**
 * Base binding for quick_login_fragment. It exposes views only and declares no variables.
 */
public abstract class QuickLoginFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  /** The same view as closeImage, under the name the screens use. */
  public final ImageView ivBack;

  @NonNull
  public final TextView loginButton;

  /** The same view as loginButton, under the name the screens use. */
  public final TextView tvLogin;

  @NonNull
  public final TextView phoneText;

  /** The same view as phoneText, under the name the screens use. */
  public final TextView tvPhone;

  @NonNull
  public final LoginProtocolLayout protocolLayout;

  @NonNull
  public final TextView welcomeText;

  /** The same view as welcomeText, under the name the screens use. */
  public final TextView tvSwitchPhone;

  /**
   * Arguments are positional. The protocolCb argument becomes protocolLayout, and three TextViews
   * share a type, so order matters more than names.
   */
  protected QuickLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LoginProtocolLayout protocolCb, TextView loginButton,
      TextView phoneIconText, TextView phoneText, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.ivBack = this.closeImage;
    this.loginButton = loginButton;
    this.tvLogin = this.loginButton;
    this.phoneText = phoneText;
    this.tvPhone = this.phoneText;
    this.protocolLayout = protocolCb;
    this.welcomeText = welcomeText;
    this.tvSwitchPhone = this.welcomeText;
  }

  @NonNull
  public static QuickLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // params.
    return ViewDataBinding.<QuickLoginFragmentBinding>inflateInternal(inflater, R.layout.quick_login_fragment, root, attachToRoot, component);
  }
}
