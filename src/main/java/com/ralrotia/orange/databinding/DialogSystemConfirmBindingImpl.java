/*
 * Concrete binding for dialog_system_comfirm that only resolves views: the root NBLinearLayout
 * comes from slot 0 and the five ID-bearing views from slots 1 to 5. With no variables or
 * observables, a binding pass only clears the dirty flag.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.layout.NBLinearLayout;
import com.ralrotia.orange.R;

public class DialogSystemConfirmBindingImpl extends DialogSystemConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_dialog_base_system_title, 1);
    sViewsWithIds.put(R.id.tv_dialog_base_system_content, 2);
    sViewsWithIds.put(R.id.tv_dialog_base_system_left_bn, 3);
    sViewsWithIds.put(R.id.view_dialog_base_system_divider, 4);
    sViewsWithIds.put(R.id.tv_dialog_base_system_right_bn, 5);
  }

  @NonNull
  private final NBLinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogSystemConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 plus the five IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogSystemConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // It watches 0 observables, so no field change needs handling.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (com.ralrotia.basic.ui.layout.NBLinearLayout) bindings[0];
    // The root drops the tag that located it during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because the only pending work is the initial pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a pass just marks the binding as up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
