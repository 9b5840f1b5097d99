/*
 * Binds a locked story view whose root is a UIConstraintLayout, handing its child views to
 * StoryChapterBinding and applying no expressions of its own. The static table maps seven view ids
 * to slots 1 to 7 of the array that mapBindings fills, with slot 0 for the root. The constructor
 * then clears the root's tag and schedules a first rebind. One dirty bit tracks that pending pass,
 * and executeBindings only clears it.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.component.BevelLinearLayout;
import com.ralrotia.orange.component.UIConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class BeautyStoryLockedBinding extends StoryChapterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers here must match the casts in the private constructor. There are eight slots in
   * all because the root takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.title_container, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.sub_title, 4);
    sViewsWithIds.put(R.id.lock_mask, 5);
    sViewsWithIds.put(R.id.lock, 6);
    sViewsWithIds.put(R.id.lock_tip, 7);
  }

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final UIConstraintLayout rootLayout;

  public BeautyStoryLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BeautyStoryLockedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (BevelLinearLayout) bindings[6]
        , (ShapeableImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (UIConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so no change can mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Nothing is bound from data, so clearing the flag is enough to make hasPendingBindings report
   * false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
