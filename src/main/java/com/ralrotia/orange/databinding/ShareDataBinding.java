/*
 * Abstract binding holding one bindable ShareTargetBean in mShareData; subclasses supply the
 * setter and the code that writes it into views.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.share.ShareTargetBean;

public abstract class ShareDataBinding extends ViewDataBinding {
  @Bindable
  protected ShareTargetBean mShareData;

  protected ShareDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
