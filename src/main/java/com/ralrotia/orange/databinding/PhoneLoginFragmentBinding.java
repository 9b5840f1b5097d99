/*
 * Abstract data-binding base for the phone login layout: it holds two EditTexts, an icon, the root
 * ConstraintLayout and two TextViews, plus bindable presenter and view-model fields. The abstract
 * setters are left to the concrete binding for R.layout.phone_login_fragment. The static inflate
 * methods create that binding through ViewDataBinding.inflateInternal and cast it to this type.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel;
import com.ralrotia.orange.R;

public abstract class PhoneLoginFragmentBinding extends ViewDataBinding {

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout phoneLoginLayout;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected com.ralrotia.orange.user.login.PhoneLoginFragment mPresenter;

  @Bindable
  protected LoginVerityCodeViewModel mViewModel;

  /**
   * Parameter names differ from the fields: phoneEdit becomes etPhone, codeEdit etVerCode,
   * rootLayout phoneLoginLayout, sendCodeText tvGetCode and loginText tvLogin.
   */
  protected PhoneLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText phoneEdit, EditText codeEdit, ImageView clearIcon, ConstraintLayout rootLayout,
                                      TextView sendCodeText, TextView loginText
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.etPhone = phoneEdit;
    this.etVerCode = codeEdit;
    this.clearIcon = clearIcon;
    this.phoneLoginLayout = rootLayout;
    this.tvGetCode = sendCodeText;
    this.tvLogin = loginText;
  }

  public abstract void setPresenter(@Nullable
                                    com.ralrotia.orange.user.login.PhoneLoginFragment presenter);

  /**
   * Returns whatever has been written to mPresenter, which stays null until assigned.
   */
  @Nullable
  public com.ralrotia.orange.user.login.PhoneLoginFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable LoginVerityCodeViewModel viewModel);

  @Nullable
  public LoginVerityCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the layout's binding class extends this type; attachToRoot follows
    // LayoutInflater rules, so root must be non-null when it is true.
    return (PhoneLoginFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_login_fragment, root, attachToRoot, bindingComponent);
  }
}
