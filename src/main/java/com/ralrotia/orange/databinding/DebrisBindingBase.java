/*
 * Data-binding base for the medal layout. It holds the container and the seven ImageView
 * references, and its static factories inflate or bind R.layout.medal_layout through
 * ViewDataBinding. It is abstract, so a concrete subclass supplies the views through the protected
 * constructor. Callers get an instance from inflate or bind and then read the public fields.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

/**
 * The binding for R.layout.medal_layout: the seven debris pieces of the seven-day medal.
 */
public abstract class DebrisBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout debrisContainer;

  @NonNull
  public final ImageView ivDebris1;

  @NonNull
  public final ImageView ivDebris2;

  @NonNull
  public final ImageView ivDebris3;

  @NonNull
  public final ImageView ivDebris4;

  @NonNull
  public final ImageView ivDebris5;

  @NonNull
  public final ImageView ivDebris6;

  @NonNull
  public final ImageView ivDebris7;

  /**
   * Takes the views by position, and each field keeps exactly the argument at its place, so the
   * subclass must pass them in this order. _localFieldCount goes to ViewDataBinding as the number
   * of observables the binding may watch.
   */
  protected DebrisBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout debrisContainer,
      ImageView ivDebris1,
      ImageView ivDebris2,
      ImageView ivDebris3,
      ImageView ivDebris4,
      ImageView ivDebris5,
      ImageView ivDebris6,
      ImageView ivDebris7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debrisContainer = debrisContainer;
    this.ivDebris1 = ivDebris1;
    this.ivDebris2 = ivDebris2;
    this.ivDebris3 = ivDebris3;
    this.ivDebris4 = ivDebris4;
    this.ivDebris5 = ivDebris5;
    this.ivDebris6 = ivDebris6;
    this.ivDebris7 = ivDebris7;
  }

  @NonNull
  public static DebrisBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebrisBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<DebrisBindingBase>inflateInternal(inflater, R.layout.medal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DebrisBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebrisBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view gets no layout parameters from a parent.
    return ViewDataBinding.<DebrisBindingBase>inflateInternal(inflater, R.layout.medal_layout, null, false, component);
  }

  public static DebrisBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebrisBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast holds because the layout id chooses the binding
    // class.
    return (DebrisBindingBase)bind(component, view, R.layout.medal_layout);
  }
}
