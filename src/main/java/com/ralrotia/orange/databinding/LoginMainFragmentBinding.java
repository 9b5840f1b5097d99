/*
 * Typed handles for the login main layout: two FrameLayouts and a LoginProtocolLayout. The
 * constructor stores its contentFrame argument as flPhoneLogin and overlayFrame as flWxLogin, so a
 * subclass must pass the views in that order. The inflate pair resolves login_main_fragment and
 * returns its concrete binding, attaching it to root only when asked.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.user.login.LoginProtocolLayout;

public abstract class LoginMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flPhoneLogin;

    @NonNull
    public final FrameLayout flWxLogin;

    @NonNull
    public final LoginProtocolLayout protocolLayout;

    @NonNull
    public static com.ralrotia.orange.databinding.LoginMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.ralrotia.orange.databinding.LoginMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater
            , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<com.ralrotia.orange.databinding.LoginMainFragmentBinding>inflateInternal(inflater, com.ralrotia.orange.R.layout.login_main_fragment, root, attachToRoot, component
        );
    }

    /**
     * The argument order fixes the mapping: the first FrameLayout becomes flPhoneLogin and the
     * second becomes flWxLogin.
     */
    protected LoginMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame
        , FrameLayout overlayFrame, LoginProtocolLayout protocolLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPhoneLogin = contentFrame;
        this.flWxLogin = overlayFrame;
        this.protocolLayout = protocolLayout;
    }
}
