/*
 * Binds a locked item to a BeautyNewEpisodeViewModel, showing its summary and subtitle as text and
 * loading an image from its title. The three ObservableField values are registered at local ids 0,
 * 1 and 2, and each owns dirty bit 0x1, 0x2 or 0x4. Setting the view model raises 0x8 and
 * invalidateAll raises 0x10. executeBindings copies and clears the bits, then re-reads only the
 * values whose mask overlaps them, re-registering each field so that later changes request a
 * rebind.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.beauty.BeautyNewEpisodeViewModel;

public class LockedItemBinding extends UnlockEpisodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.background, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.lock_mask, 6);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LockedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)  {
    // Seven slots: the root at 0, three bound views with no id entry at 1 to 3, and the id-mapped
    // views at 4 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LockedItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (View) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        );
    // Bound views carry a layout tag that is only used for mapping, and it is cleared once they
    // are mapped.
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the bit that only a full invalidation sets, and it falls inside all three masks
        // used in executeBindings.
        mDirtyFlags = 0x10L;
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
    // 9 is the id this binding uses for the view model. Any other id is rejected with false.
    if (9 == variableId) {
      setViewModel((BeautyNewEpisodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BeautyNewEpisodeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every mask, so a new view model refreshes summary, title and subtitle together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldBit0Changed((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onFieldBit1Changed((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onFieldBit2Changed((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFieldBit0Changed(ObservableField<java.lang.String> InverseRoom, int fieldId) {
    // Only fieldId 0, a change of the field as a whole, marks the summary bit. Returning true
    // tells the framework that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFieldBit1Changed(ObservableField<java.lang.String> InverseRoom, int fieldId) {
    // The same rule applies to local id 1, the title field, which owns bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onFieldBit2Changed(ObservableField<java.lang.String> InverseRoom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitleGet = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelSummaryGet = null;
    ObservableField<java.lang.String> viewModelSummary = null;
    ObservableField<java.lang.String> viewModelTitle = null;
    ObservableField<java.lang.String> viewModelSubtitle = null;
    BeautyNewEpisodeViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is 0x10, 0x8 and 0x1. A summary change alone gives flags 0x1: 0x1 & 0x19 is
        // nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the summary is re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
              // read viewModel.summary
              viewModelSummary = viewModel.getSummary();
            }
            // Called even when the field is null, which replaces any earlier registration at id 0.
            updateRegistration(0, viewModelSummary);
            if (viewModelSummary != null) {
              viewModelSummaryGet = viewModelSummary.get();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
            }
            updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
              viewModelTitleGet = viewModelTitle.get();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
              // read viewModel.subtitle
              viewModelSubtitle = viewModel.getSubtitle();
            }
            updateRegistration(2, viewModelSubtitle);
            if (viewModelSubtitle != null) {
              viewModelSubtitleGet = viewModelSubtitle.get();
            }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The title value is handed to setImageSrc for the icon image instead of being shown as
        // text.
        BindingAdapters.setImageSrc(this.iconImage, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // titleText shows the summary value. A null view model or field leaves it null.
        TextViewBindingAdapter.setText(this.titleText, viewModelSummaryGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
    }
  }
}
