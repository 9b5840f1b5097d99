/*
 * Abstract binding for personal_edit_info_fragment that exposes the confirm button, the text
 * input, the avatar and the back button, and holds a bindable PersonalEditInfoVM. Subclasses
 * implement setViewModel, and getViewModel returns whatever was last stored in mViewModel, or null
 * before any model is stored. The three-argument inflate uses the default binding component and
 * delegates to the four-argument form, which inflates the layout through inflateInternal.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.layout.NBLinearLayout;
import com.ralrotia.orange.R;
import com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVM;
import com.ralrotia.orange.uiview.DiamondImageView;
import com.ralrotia.basic.ui.text.NBEditText;

public abstract class PersonalEditInfoBinding extends ViewDataBinding {
  /**
   * Written by subclasses in setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PersonalEditInfoVM mViewModel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NBEditText inputEdit;

  @NonNull
  public final DiamondImageView avatar;

  @NonNull
  public final ImageView backButton;

  protected PersonalEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, NBLinearLayout rootLayout, NBEditText inputEdit, DiamondImageView avatar,
      ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.avatar = avatar;
    this.backButton = backButton;
  }

  public abstract void setViewModel(@Nullable PersonalEditInfoVM ViewModel);

  @Nullable
  public PersonalEditInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PersonalEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflateInternal(inflater, R.layout.personal_edit_info_fragment, root, attachToRoot, bindingComponent);
  }
}
