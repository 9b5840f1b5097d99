/*
 * Abstract binding that declares no views or variables; it only forwards its constructor arguments
 * to ViewDataBinding.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
