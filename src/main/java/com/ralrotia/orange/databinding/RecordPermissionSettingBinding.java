/*
 * Concrete data binding that keeps a settings switch and a hint text in step with a
 * RecordPermissionSettingVM. Setting the model, or a change in one of its two observables, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then swaps the flags for zero,
 * re-registers the observables, and pushes the checked state and the text only for the dirty bits.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVM;

/**
 * The binding of R.layout.record_permission_setting_fragment: the auto-save switch (binding_6)
 * follows viewModel.autoSaveVideo and the hint (binding_9) shows viewModel.cacheSize.
 */
public class RecordPermissionSettingBinding extends RecordPermissionSettingFragmentBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.camera_group, 2);
    sViewsWithIds.put(R.id.camera_permission_bubble, 3);
    sViewsWithIds.put(R.id.setting_icon, 4);
    sViewsWithIds.put(R.id.included_bubble, 5);
    // Slots 6 and 9 are absent here because mapBindings finds those views by their binding tags,
    // since they carry expressions.
    sViewsWithIds.put(R.id.stay_still_hint, 7);
    sViewsWithIds.put(R.id.tv_camera_status, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final android.widget.TextView tvSettingHint;

  // 0x1 autoSaveVideo, 0x2 cacheSize, 0x4 viewModel, 0x8 all
  private long mDirtyFlags = -1L;

  public RecordPermissionSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 and views 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RecordPermissionSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the observables registered as 0 (autoSaveVideo) and 1 (cacheSize).
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tags so the switch and the hint are not mapped again.
    this.settingSwitch.setTag(null);
    this.tvSettingHint = (android.widget.TextView) bindings[9];
    this.tvSettingHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the 0x8 bit. Both masks in executeBindings include it (0x8 & 0xd and 0x8 & 0xe
      // are both nonzero), so both views update.
      mDirtyFlags = 0x8L;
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
    // 9 is viewModel
    if (9 == variableId) {
      // The cast throws ClassCastException if id 9 arrives with another type.
      setViewModel((RecordPermissionSettingVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RecordPermissionSettingVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x4 lies in both masks, so a new model refreshes both the switch and the hint.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Only whole-object changes (fieldId 0) count. Local field 0 dirties the switch alone: for
      // example, autoSaveVideo flipping gives 0x1, which the 0xe mask ignores.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copy and reset under the lock, so a change during this pass sets fresh bits for the next
      // one.
      mDirtyFlags = 0;
    }
    RecordPermissionSettingVM viewModel = mViewModel;
    boolean autoSave = false;
    String cacheSize = null;
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableBoolean autoSaveVideo = viewModel != null ? viewModel.getAutoSaveVideo() : null;
      // Registering null drops the observer of a previous model's field.
      updateRegistration(0, autoSaveVideo);
      // A null model or field leaves the switch unchecked.
      autoSave = autoSaveVideo != null && autoSaveVideo.get();
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ObservableField<String> cacheSizeField = viewModel != null ? viewModel.getCacheSize() : null;
      updateRegistration(1, cacheSizeField);
      cacheSize = cacheSizeField != null ? cacheSizeField.get() : null;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.settingSwitch, autoSave);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.tvSettingHint, cacheSize);
    }
  }
}
