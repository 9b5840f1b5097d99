/*
 * Binds a settings view whose root is a LinearLayout, handing eighteen id-mapped views to
 * SettingDialogBinding without applying any data expressions. The static table gives each id a
 * slot from 1 to 18 in the array that mapBindings fills, and slot 0 is the root, so there are 19
 * slots in all. The constructor casts each slot to its widget type in the order the superclass
 * constructor expects. It then clears the root's tag and schedules one rebind, which only resets
 * the dirty flag.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsBinding extends SettingDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot here must match the index cast for the same view in the private constructor.
    // Otherwise a view lands in the wrong field or fails its cast.
    sViewsWithIds.put(R.id.setting_camera_layout, 1);
    sViewsWithIds.put(R.id.setting_camera_tv, 2);
    sViewsWithIds.put(R.id.go_setting_camera, 3);
    sViewsWithIds.put(R.id.setting_photo_layout, 4);
    sViewsWithIds.put(R.id.setting_photo_tv, 5);
    sViewsWithIds.put(R.id.go_setting_photo, 6);
    sViewsWithIds.put(R.id.pk_rank_info, 7);
    sViewsWithIds.put(R.id.pk_rank_title, 8);
    sViewsWithIds.put(R.id.pk_rank_tip, 9);
    sViewsWithIds.put(R.id.clear_history, 10);
    sViewsWithIds.put(R.id.pk_check_box, 11);
    sViewsWithIds.put(R.id.software_collect_user_info_catalog, 12);
    sViewsWithIds.put(R.id.third_sdk_catalog, 13);
    sViewsWithIds.put(R.id.third_info_share_catalog, 14);
    sViewsWithIds.put(R.id.setting_userinfo_show_and_copy, 15);
    sViewsWithIds.put(R.id.setting_allow_link_tv, 16);
    sViewsWithIds.put(R.id.setting_private_link_tv, 17);
    sViewsWithIds.put(R.id.setting_verstion_tv, 18);
  }

  private long mDirtyFlags = -1L;

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)  {
    // 19 covers slot 0 for the root plus the 18 table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (SwitchMaterial) bindings[11]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , (TextView) bindings[18]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        );
    // rootLayout is not declared in this class; it comes from SettingDialogBinding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
