package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.personal.pkrecord.PKRecordClickHandler;
import com.ralrotia.orange.personal.viewmodel.PKRecordItemViewModel;

/**
 * Base for PK record cards. It binds a PKRecordItemViewModel and a PKRecordClickHandler held as
 * mClickHandler, and exposes nameView.
 */
public abstract class PersonalCardBaseBinding extends ViewDataBinding {
  @Bindable
  protected PKRecordItemViewModel mViewModel;
  @Bindable
  protected PKRecordClickHandler mClickHandler;

  @NonNull
  public final NBTextView nameView;

  protected PersonalCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NBTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
