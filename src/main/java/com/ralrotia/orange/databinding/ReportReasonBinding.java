/*
 * Binds the report-reason dialog layout, which has a title and three reason text views but no
 * variables or observables. The ids map to slots 1 to 4 of a five-slot array, with the root
 * ConstraintLayout in slot 0. The constructor passes slots 4, 3, 2 and 1 to
 * DialogReportCourseBinding in that order. A binding pass only clears the dirty flag, so
 * invalidateAll marks one bit and requests a pass that sets no view.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrotia.orange.R;

public class ReportReasonBinding extends DialogReportCourseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title,1);
    sViewsWithIds.put(R.id.reason_vulgar,2);
    sViewsWithIds.put(R.id.reason_infringement,3);
    sViewsWithIds.put(R.id.reason_advertise,4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Any nonzero value makes hasPendingBindings return true; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private ReportReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, since the local field count is 0, so no change is ever
    // handled.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

}
