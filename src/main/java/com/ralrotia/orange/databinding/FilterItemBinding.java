/*
 * Binds one course tag to a filter cell. The tag's name becomes the label text, and its selected
 * observable picks the label background. setItem and changes to selected set dirty bits and
 * request a rebind. executeBindings then reads and clears those bits under a lock and updates only
 * the affected parts of the cell.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.CourseTagData;

public class FilterItemBinding extends SingleDanceBinding2 {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout container;

  @NonNull
  private final TextView tvLabel;

  /**
   * Bits: 1 selected changed, 2 new item, 4 full invalidation. It starts at all ones until the
   * constructor's invalidateAll sets it to 4.
   */
  private long mDirtyFlags = -1L;

  public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CourseTagData user = this.user;
    String tagLabel = null;
    Drawable backGround = null;

    // Mask 6 means a new item or a full invalidation. Without an item the label stays null, which
    // clears the text.
    if (((6 & dirtyFlags) != 0) && (user != null)) {
      tagLabel = user.getName();
    }

    long flag = dirtyFlags & 7;
    if (flag != 0) {
      // Mask 7 adds the selected observable. Example: toggling selected sets only bit 1, so the
      // background is recomputed while the text, gated by mask 6, is left alone. Without an item,
      // selected reads false and the transparent background is used.
      ObservableBoolean isSelected = user != null ? user.isSelected() : null;
      updateRegistration(0, isSelected);

      boolean selected = isSelected != null ? isSelected.get() : false;

      if (flag != 0) {
        // Bits 8 and 16 are set only on the local copy and lie outside masks 7 and 6.
        dirtyFlags |= selected ? 16 : 8;
      }

      backGround = AppCompatResources.getDrawable(tvLabel.getContext(),
          selected ? R.drawable.bg_single_course_filter_choose_cell : R.drawable.bg_transparent);
    }

    if ((dirtyFlags & 7) != 0) {
      ViewBindingAdapter.setBackground(tvLabel, backGround);
    }

    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText(tvLabel, tagLabel);
    }
  }

  public void setItem(@Nullable CourseTagData user) {
    this.user = user;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    // 1 is the same variable id that setVariable routes to setItem.
    notifyPropertyChanged(1);
    super.requestRebind();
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
      // 4 on its own passes both masks, so the text and the background are both rewritten.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeSelected((ObservableBoolean) object, fieldId);
    }

    return false;
  }

  private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0 marks bit 1; any other id returns false.
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 1L;
          return true;
        }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 1: {
        setItem((CourseTagData) variable);
        break;
      }
      default: {
        variableSet = false;
        break;
      }
    }

    return variableSet;
  }

  private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for the selected flag.
    super(bindingComponent, root, 1);

    container = (FrameLayout) bindings[0];
    container.setTag(null);
    tvLabel = (TextView) bindings[1];
    tvLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
