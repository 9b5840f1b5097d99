/*
 * Concrete binding for the menu view: it takes one variable, the DanceMenuView, and pushes that
 * view's data list and click callback into the RecyclerView. setVariable routes id 6 to
 * setDanceMenu, which sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock, then calls BindingAdapters.bindListWithClick when either
 * bit is set and a menu is present.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.dance.result.DanceMenuView;

/**
 * The binding of R.layout.dance_menu_view_layout: the menu view's list (binding_1) shows the
 * view's dataList as R.layout.dance_menu_item cells and reports clicks to its onMenuClick.
 */
public class DanceMenuBinding2 extends DanceMenuViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Null, so mapBindings locates the two views without an id table; the RecyclerView ends up in
   * slot 1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout rootLayout;

  @NonNull
  private final RecyclerView menuList;

  /**
   * All bits set at start, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DanceMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DanceMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.menuList = (RecyclerView) bindings[1];
    this.menuList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings treats it the same as a
      // new menu.
      mDirtyFlags = 0x2L;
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
    // 6 is menuView
    if (6 == variableId) {
      setDanceMenu((DanceMenuView) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDanceMenu(@Nullable DanceMenuView danceMenu) {
    this.mDanceMenu = danceMenu;
    synchronized (this) {
      // OR-ing keeps any 0x2 bit still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DanceMenuView danceMenu = mDanceMenu;
    // Example: after only setDanceMenu the flags are 0x1, and 0x1 & 0x3 is nonzero, so the list is
    // bound; with a null menu the adapter call is skipped and this pass leaves the list as it was.
    if ((dirtyFlags & 0x3L) != 0 && danceMenu != null) {
      // The list is cast to a raw ArrayList and the callback to a two-argument Kotlin function, so
      // a getDataList result of another type makes the cast throw ClassCastException.
      BindingAdapters.bindListWithClick(this.menuList, (java.util.ArrayList) danceMenu.getDataList(),
          R.layout.dance_menu_item, 1, (kotlin.jvm.functions.Function2) danceMenu.getOnMenuClick());
    }
  }
}
