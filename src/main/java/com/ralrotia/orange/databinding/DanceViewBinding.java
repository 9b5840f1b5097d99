/*
 * Holds the single LightLayout of dance_view_layout and exposes it under a second field name,
 * cameraView, which points to the same object. The three-argument inflate passes the default
 * binding component to the four-argument form, which inflates that layout through inflateInternal
 * and attaches it to the given parent if asked.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.base.light.LightLayout;
import com.ralrotia.orange.R;

public abstract class DanceViewBinding extends ViewDataBinding {
  @NonNull
  public final LightLayout lightLayout;

  /** The same view as lightLayout, under the name the screens use. */
  public final LightLayout cameraView;

  protected DanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LightLayout lightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightLayout = lightLayout;
    // Assigned after lightLayout, so both names refer to one view.
    this.cameraView = this.lightLayout;
  }

  @NonNull
  public static DanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.dance_view_layout, root, attachToRoot, bindingComponent);
  }
}
