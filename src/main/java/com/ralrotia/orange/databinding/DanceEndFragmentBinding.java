/*
 * Abstract binding for the dance_end_fragment layout, holding its content TextView and a bindable
 * DanceEndViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds
 * the concrete subclass; that subclass implements setViewModel, and getViewModel reads back the
 * stored mViewModel.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.result.DanceEndViewModel;

public abstract class DanceEndFragmentBinding extends ViewDataBinding {

  @Bindable
  protected DanceEndViewModel mViewModel;
  @NonNull
  public final TextView contentText;

  protected DanceEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setViewModel(@Nullable DanceEndViewModel viewModel);

  @Nullable
  public DanceEndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DanceEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the component registered with
    // DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DanceEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.dance_end_fragment; attachToRoot decides whether the new view is added to root.
    return ((DanceEndFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dance_end_fragment, root, attachToRoot, component));
  }
}
