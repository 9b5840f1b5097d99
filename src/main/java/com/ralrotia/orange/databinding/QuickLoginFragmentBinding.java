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

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LoginProtocolLayout protocolLayout;

  @NonNull
  public final TextView welcomeText;

  /**
   * Arguments are positional. The protocolCb argument becomes protocolLayout, and three TextViews
   * share a type, so order matters more than names.
   */
  protected QuickLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, LoginProtocolLayout protocolCb, TextView loginButton,
      TextView phoneIconText, TextView phoneText, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.loginButton = loginButton;
    this.phoneText = phoneText;
    this.protocolLayout = protocolCb;
    this.welcomeText = welcomeText;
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
