/*
 * Binds a RecordDetailVM to five views of the record detail layout: a drawable on saveIcon, the
 * text of saveText, and the visibility of emptyLayout, downloadLayout and contentLayout.
 * mapBindings locates 45 views, and the constructor hands them to RecordDetailFragmentBinding in
 * its parameter order. setViewModel and five observable-change handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads and
 * re-registers each observable whose mask matches, and writes only the matching views. Bits 0x1 to
 * 0x10 stand for the five observables, 0x20 for the view model and 0x40 for a full refresh.
 */
package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotia.orange.R;

@SuppressWarnings("unchecked")
public class RecordDetailBinding extends RecordDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 6 to 44. Slot 0 is the root, and slots 1 to 5 hold the views that
     * carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_record_title, 7);
        sViewsWithIds.put(R.id.tv_record_setting, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.record_setting_group, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rv_record_list, 12);
        sViewsWithIds.put(R.id.fl_preview_layout, 13);
        sViewsWithIds.put(R.id.card_perview_container, 14);
        sViewsWithIds.put(R.id.iv_record_preview_play, 15);
        sViewsWithIds.put(R.id.tv_record_item_info_date, 16);
        sViewsWithIds.put(R.id.record_item_info_divider, 17);
        sViewsWithIds.put(R.id.iv_record_item_info_total_cal, 18);
        sViewsWithIds.put(R.id.tv_record_item_info_total_cal, 19);
        sViewsWithIds.put(R.id.iv_record_item_info_total_duration, 20);
        sViewsWithIds.put(R.id.tv_record_item_info_total_duration, 21);
        sViewsWithIds.put(R.id.tv_record_item_info_video_time, 22);
        sViewsWithIds.put(R.id.card_video_composing_container, 23);
        sViewsWithIds.put(R.id.iv_record_video_compose_progress, 24);
        sViewsWithIds.put(R.id.ll_empty_layout, 25);
        sViewsWithIds.put(R.id.ll_record_delete_history, 26);
        sViewsWithIds.put(R.id.iv_record_delete_history, 27);
        sViewsWithIds.put(R.id.tv_record_delete_history, 28);
        sViewsWithIds.put(R.id.ll_record_delete, 29);
        sViewsWithIds.put(R.id.iv_record_delete, 30);
        sViewsWithIds.put(R.id.tv_record_delete, 31);
        sViewsWithIds.put(R.id.ll_record_save, 32);
        sViewsWithIds.put(R.id.ll_record_share, 33);
        sViewsWithIds.put(R.id.iv_record_share, 34);
        sViewsWithIds.put(R.id.tv_record_share, 35);
        sViewsWithIds.put(R.id.iv_empty_record_data, 36);
        sViewsWithIds.put(R.id.tv_empty_record_data, 37);
        sViewsWithIds.put(R.id.ll_delete_container, 38);
        sViewsWithIds.put(R.id.ll_delete_empty, 39);
        sViewsWithIds.put(R.id.ll_bottom_layout, 40);
        sViewsWithIds.put(R.id.middle_guide_line, 41);
        sViewsWithIds.put(R.id.select_delete_bg, 42);
        sViewsWithIds.put(R.id.tv_delete_video, 43);
        sViewsWithIds.put(R.id.tv_delete_record, 44);
    }

    public RecordDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the slot count, one more than the highest index used below, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private RecordDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[23]
                , (com.ralrotia.basic.ui.layout.NBFrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[34]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[24]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[38]
                , (android.view.View) bindings[39]
                , (com.ralrotia.basic.ui.layout.NBLinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[41]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.github.mmin18.widget.RealtimeBlurView) bindings[42]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (com.ralrotia.basic.ui.text.NBTextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tags that mapBindings used to locate the bound views. These are the views
        // that executeBindings writes.
        this.saveIcon.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.downloadLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask used by executeBindings (0x61, 0x62, 0x64, 0x68 and 0x70). A
            // full refresh therefore re-reads all five observables and writes all five views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set after the last snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.ralrotia.orange.record.viewmodel.RecordDetailVM) variable);
        } else {
            // Any id other than 9 is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotia.orange.record.viewmodel.RecordDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is also in each mask, so a new view model re-reads every observable. With null,
            // each getter is skipped and the views get a null drawable, null text and GONE.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is saveIcon, 1 is
        // emptyVisible, 2 is saveText, 3 is downloadVisible and 4 is contentVisible. Each handler sets only its own bit: 0x1, 0x2, 0x4, 0x8 or
        // 0x10.
        switch (localFieldId) {
            case 0:
                return onCoverChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onDeleteModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onSelectionChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onEmptyStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField and ObservableBoolean report on set(). Other field ids
     * return false, so no rebind follows.
     */
    private boolean onCoverChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Cover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDeleteModeChanged(androidx.databinding.ObservableBoolean DeleteMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectionChanged(androidx.databinding.ObservableBoolean Selection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEmptyStateChanged(androidx.databinding.ObservableBoolean EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being written keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.orange.record.viewmodel.RecordDetailVM viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCover = null;
        boolean viewModelSelection = false;
        android.graphics.drawable.Drawable viewModelCoverGet = null;
        boolean viewModelEmptyState = false;
        boolean viewModelDeleteMode = false;
        androidx.databinding.ObservableBoolean viewModelEmptyState1 = null;
        androidx.databinding.ObservableBoolean viewModelSelection1 = null;
        int viewModelSelectionViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelDeleteMode1 = null;
        int viewModelEmptyStateViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitleGet = null;
        int viewModelDeleteModeViewGONEViewVISIBLE = 0;

        // 0x7f covers bits 0x1 to 0x40, so all reads below are skipped when no tracked bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 matches a full refresh, a new view model or a change to the saveIcon
            // field.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.Cover
                    viewModelCover = (viewModel != null) ? viewModel.getSaveIcon() : null;
                    // Re-registering under local id 0 moves the listener to the current view
                    // model's field, so its set() calls reach onCoverChanged.
                    updateRegistration(0, viewModelCover);


                    if (viewModelCover != null) {
                        // read viewModel.Cover.get()
                        viewModelCoverGet = viewModelCover.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.EmptyState
                    viewModelEmptyState1 = (viewModel != null) ? viewModel.getEmptyVisible() : null;
                    updateRegistration(1, viewModelEmptyState1);


                    // When the view model or getEmptyVisible() is null, the boolean keeps its
                    // default false, so emptyLayout becomes GONE instead of keeping its old state.
                    if (viewModelEmptyState1 != null) {
                        // read viewModel.EmptyState.get()
                        viewModelEmptyState = viewModelEmptyState1.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelEmptyState) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.EmptyState ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewGONEViewVISIBLE = ((viewModelEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.Title
                    viewModelTitle = (viewModel != null) ? viewModel.getSaveText() : null;
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.Title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Example: getDownloadVisible().set(true) reaches onSelectionChanged, which sets 0x8.
            // 0x8 & 0x68 is non-zero, so true is read and downloadLayout becomes VISIBLE. 0x8
            // masked with 0x61, 0x62, 0x64 or 0x70 is zero, so the other views are left untouched.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.DeleteMode
                    viewModelDeleteMode1 = (viewModel != null) ? viewModel.getDownloadVisible() : null;
                    updateRegistration(3, viewModelDeleteMode1);


                    if (viewModelDeleteMode1 != null) {
                        // read viewModel.DeleteMode.get()
                        viewModelDeleteMode = viewModelDeleteMode1.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelDeleteMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.DeleteMode ? View.VISIBLE : View.GONE
                    viewModelDeleteModeViewGONEViewVISIBLE = ((viewModelDeleteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x70 matches a full refresh, a new view model or a change to
            // getContentVisible() (0x10).
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.Selection
                    viewModelSelection1 = (viewModel != null) ? viewModel.getContentVisible() : null;
                    updateRegistration(4, viewModelSelection1);


                    if (viewModelSelection1 != null) {
                        // read viewModel.Selection.get()
                        viewModelSelection = viewModelSelection1.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelSelection) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.Selection ? View.VISIBLE : View.GONE
                    viewModelSelectionViewGONEViewVISIBLE = ((viewModelSelection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These writes reuse the values computed above under the same masks, so a view is written
        // only when its value was just read.
        if ((dirtyFlags & 0x61L) != 0) {

            // A null drawable, from a null field or view model, is written as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveIcon, viewModelCoverGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.emptyLayout.setVisibility(viewModelEmptyStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.downloadLayout.setVisibility(viewModelDeleteModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentLayout.setVisibility(viewModelSelectionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null string, from a missing view model or field, is passed to the adapter as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveText, viewModelTitleGet);
        }
    }
}
