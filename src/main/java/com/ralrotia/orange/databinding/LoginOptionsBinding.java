/*
 * Concrete, variable-free binding for the login options layout. It maps the root and three tagged
 * views from the inflated tree and hands the three views to LoginMainFragmentBinding; its binding
 * pass only clears the dirty flag.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrotia.orange.R;

/**
 * The binding of R.layout.login_main_fragment: the phone and WeChat login buttons and the
protocol check; no variables.
 */
public class LoginOptionsBinding extends LoginMainFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_phone_login, 1);
    sViewsWithIds.put(R.id.fl_wx_login, 2);
    // These are slots 1 to 3; slot 0 is the root, so mapBindings gets four slots.
    sViewsWithIds.put(R.id.protocol_layout, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public LoginOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at slot 0 is not passed up; only slots 1 to 3 go to the superclass, in the order
    // its constructor expects.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.ralrotia.orange.user.login.LoginProtocolLayout) bindings[3]
        );
    rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a bind; executeBindings then just resets the flag to zero.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
