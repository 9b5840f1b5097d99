/*
 * Abstract binding for the avatar editing layout. It exposes the cancel button, crop layout and
 * title text as fields and inflates the layout through the data binding library. Both inflate
 * overloads end in inflateInternal with R.layout.personal_edit_avatar_fragment, and the
 * three-argument one supplies the default binding component.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.croper.NBCropImageLayout;
import com.ralrotia.orange.R;

public abstract class EditAvatarBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final NBCropImageLayout cropLayout;

  @NonNull
  public final TextView titleText;

  protected EditAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, NBCropImageLayout cropLayout, TextView titleText, TextView subtitleText) {
    // The superclass receives the root and the number of observed fields before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cropLayout = cropLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static EditAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is whatever DataBindingUtil holds as its default, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditAvatarBinding>inflateInternal(inflater, R.layout.personal_edit_avatar_fragment, root, attachToRoot, component);
  }
}
