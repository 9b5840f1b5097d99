/*
 * Concrete binding for dance_fragment that keeps three views in step with a DanceViewModel:
 * mboundView1 shows countdownText, danceAddSubText shows comboCount, and mboundView2 is visible
 * only when the count is above 1. Observable changes and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads only
 * the expressions whose bits are set, and moves listeners to the current observables.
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
import com.ralrotia.orange.dance.singledance.DanceViewModel;

public class DanceFragmentBindingImpl extends DanceFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view IDs to slots in the bindings array. Slots 0 to 3 are not listed here; the
    // constructor takes the root and three bound views from them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dance_view, 4);
    sViewsWithIds.put(R.id.pk_score_layout, 5);
    sViewsWithIds.put(R.id.pk_score_pag_view, 6);
    sViewsWithIds.put(R.id.pk_left_layout, 7);
    sViewsWithIds.put(R.id.pk_left_tip, 8);
    sViewsWithIds.put(R.id.check_no_body_layout, 9);
    sViewsWithIds.put(R.id.single_dance_need_check_layout, 10);
    sViewsWithIds.put(R.id.add_sub_layout, 11);
    sViewsWithIds.put(R.id.dance_menu_view, 12);
    sViewsWithIds.put(R.id.dance_speed_view, 13);
    sViewsWithIds.put(R.id.dance_finish_pag_view, 14);
    sViewsWithIds.put(R.id.menu_button, 15);
    sViewsWithIds.put(R.id.video_container, 16);
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Bit set of pending work: 0x1 means countdownText changed, 0x2 comboCount changed, 0x4 the view
   * model was replaced, and 0x8 a full invalidate. It starts at -1, so the binding counts as
   * pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  public DanceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 17 slots, one for each index from 0 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private DanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observables watched: local field 0 is countdownText and local field 1 is
    // comboCount.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (com.ralrotia.orange.uiview.StrokeTextView) bindings[3]
        , (org.libpag.PAGView) bindings[14]
        , (com.ralrotia.orange.dance.result.DanceMenuView) bindings[12]
        , (com.ralrotia.orange.dance.result.DanceMenuView) bindings[13]
        , (com.ralrotia.orange.dance.DanceView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        , (org.libpag.PAGView) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.FrameLayout) bindings[16]
        );
    // The bound views and the root drop the tags that located them during mapping.
    this.danceAddSubText.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full binding pass, so the views show model values instead of layout
    // defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is included in both masks, 0xd and 0xe, so the next pass refreshes every bound
      // expression.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // 9 is the id of the viewModel variable
    if (9 == variableId) {
      setViewModel((DanceViewModel) variable);
    } else {
      // Any other id is reported as not set, so the caller can tell this binding has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DanceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new model re-reads both observables and moves both listeners to
      // them.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
    // countdownText and 1 for comboCount.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelComboCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
    // fieldId 0 is the whole-object change that ObservableField.set() reports; any other id is
    // ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelComboCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelComboCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The pending bits are taken and cleared in one locked step, so a change that arrives during
    // the pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
    java.lang.String stringValueOfViewModelComboCountGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelComboCount = null;
    java.lang.String viewModelCountdownTextGet = null;
    java.lang.Integer viewModelComboCountGet = null;
    com.ralrotia.orange.dance.singledance.DanceViewModel viewModel = mViewModel;
    int viewModelComboCountGetGreaterThanOneJavaLangIntegerViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd covers three cases: countdownText changed, model replaced, or full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownText
                    viewModelCountdownText = viewModel.getCountdownText();
                }
                // Moves the slot 0 listener to the current observable; with a null model this
                // passes null and drops the old listener.
                updateRegistration(0, viewModelCountdownText);


                if (viewModelCountdownText != null) {
                    // read viewModel.countdownText.get()
                    viewModelCountdownTextGet = viewModelCountdownText.get();
                }
        }
        // 0xe covers three cases: comboCount changed, model replaced, or full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.comboCount
                    viewModelComboCount = viewModel.getComboCount();
                }
                updateRegistration(1, viewModelComboCount);


                if (viewModelComboCount != null) {
                    // read viewModel.comboCount.get()
                    viewModelComboCountGet = viewModelComboCount.get();
                }


                // read ("") + (viewModel.comboCount.get())
                stringValueOfViewModelComboCountGet = ""+viewModelComboCountGet;


                // read viewModel.comboCount.get() > 1
                boolean comboCountGreaterThanOne = androidx.databinding.ViewDataBinding.safeUnbox(viewModelComboCountGet) > 1;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (comboCountGreaterThanOne) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // For example, a count of 3 gives the text "3" and VISIBLE, and a count of 1 gives
                // "1" and GONE. A null model or value gives the text "null" from string
                // concatenation, and safeUnbox turns null into 0, so the result is GONE.
                viewModelComboCountGetGreaterThanOneJavaLangIntegerViewVISIBLEViewGONE = comboCountGreaterThanOne ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // Views are written only for the parts whose bits were set, so a countdown change leaves the
    // combo views untouched.
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.danceAddSubText, stringValueOfViewModelComboCountGet);
        this.mboundView2.setVisibility(viewModelComboCountGetGreaterThanOneJavaLangIntegerViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountdownTextGet);
    }
  }
}
