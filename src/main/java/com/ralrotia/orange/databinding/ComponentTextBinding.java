/*
 * Base for a text component binding that exposes one TextView and holds a ButtonConfig view model
 * for subclasses to set and bind.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.component.ButtonConfig;

public abstract class ComponentTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected ButtonConfig mViewModel;

  protected ComponentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }
}
