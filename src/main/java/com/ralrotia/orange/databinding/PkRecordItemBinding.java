/*
 * Binds a PK record row. The view model's observable item supplies the course title, result,
 * opponent nickname and rank text, an isBest flag that shows iconView and an isShowDelete flag
 * that shows nameView. The item also supplies an observable selection flag that switches the row
 * background and the result colour. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and updates just the views
 * whose inputs changed. Clicks on the root and on nameView go through PositionClickListener to
 * onItemClick, which forwards them with the current view model to the click handler.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.listener.PositionClickListener;
import com.ralrotia.orange.personal.entity.PKRecordItemEntity;
import com.ralrotia.orange.personal.pkrecord.PKRecordClickHandler;
import com.ralrotia.orange.personal.viewmodel.PKRecordItemViewModel;

import bellenor.cz.uservideo.mvp.CzUserVideo;

public class PkRecordItemBinding extends PersonalCardBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is located by its binding tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView resultView;
    @NonNull
    private final android.widget.TextView nickNameView;
    @NonNull
    private final android.widget.TextView descView;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback3 reports position 1 and is attached to the root; mCallback4 reports position 2 and
     * is attached to nameView; both route to onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PkRecordItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six tagged views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PkRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding registers, slot 0 for viewModel.item
        // and slot 1 for its isSelected flag; bindings[6] is passed up and becomes the inherited
        // nameView.
        super(bindingComponent, root, 2
            , (com.ralrotia.basic.ui.text.NBTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.resultView = (android.widget.TextView) bindings[2];
        this.resultView.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[3];
        this.nickNameView.setTag(null);
        this.descView = (android.widget.TextView) bindings[4];
        this.descView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        // nameView is an inherited field filled by the superclass constructor from slot 6, so its
        // tag can only be cleared after super returns.
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask executeBindings tests (0x1b, 0x19, 0x10), so a full
                // invalidate rebinds all views and reattaches the listeners.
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
        // Ids 5 and 9 match the ids the two setters pass to notifyPropertyChanged; any other id is
        // reported as not set.
        if (5 == variableId) {
            setClickHandler((PKRecordClickHandler) variable);
        }
        else if (9 == variableId) {
            setViewModel((PKRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable PKRecordClickHandler ClickHandler) {
        // mClickHandler is inherited. Bit 0x4 falls in none of executeBindings' masks, so a new
        // handler changes no view; onItemClick reads the field at click time instead.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PKRecordItemViewModel ViewModel) {
        // Bit 0x8 is in masks 0x1b and 0x19, so a new view model re-reads the item, selection,
        // texts, visibilities and colours.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the item ObservableField and
        // 1 for the isSelected ObservableBoolean; returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((ObservableField<PKRecordItemEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelItemIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(ObservableField<PKRecordItemEntity> ViewModelItem, int fieldId) {
        // fieldId 0 is the whole-object change an observable reports when its value is set; other
        // property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemIsSelected(ObservableBoolean ViewModelItemIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is in 0x1b but not 0x19, so a selection toggle redoes the
                        // background and result colour but leaves the texts and visibilities
                        // alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the position given to PositionClickListener, 1 for the root layout and
        // 2 for nameView.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                PKRecordItemViewModel viewModel_1 = mViewModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                PKRecordClickHandler clickHandler_1 = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler_1) != (null);
                // Without a handler the click is dropped; the view model may be null and is passed
                // as is.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler_1.onPrimaryClick(callbackArg_1, viewModel_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PKRecordItemViewModel viewModel_2 = mViewModel;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                PKRecordClickHandler clickHandler_2 = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler_2) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Same pattern as position 1, routed to the secondary callback.
                    clickHandler_2.onSecondaryClick(callbackArg_1, viewModel_2);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during the rebind
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PKRecordItemViewModel viewModel = mViewModel;
        ObservableBoolean viewModelItemIsSelected = null;
        PKRecordItemEntity viewModelItemGet = null;
        CzUserVideo.CZPkRecord viewModelItemGetPkRecord;
        String viewModelItemGetPkRecordPkResult;
        Drawable rootLayoutBackground;
        boolean viewModelItemIsSelectedGet;
        String viewModelItemGetRankText;
        int iconViewVisibility;
        String viewModelItemGetPkRecordTargetNickName;
        int nameViewVisibility;
        String viewModelItemGetPkRecordCourseTitle;

        // 0x1b covers item change, selection change, view-model change and full invalidate; only a
        // click-handler change (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
            ObservableField<PKRecordItemEntity> viewModelItem;
            if (viewModel != null) {
                // read viewModel.item
                viewModelItem = viewModel.getItem();
            } else {
                viewModelItem = null;
            }
            // Subscribes slot 0 to the current item field and replaces any earlier registration,
            // so a swapped view model stops driving this row; null leaves the slot unobserved.
            updateRegistration(0, viewModelItem);

            if (viewModelItem != null) {
                // read viewModel.item.get()
                viewModelItemGet = viewModelItem.get();
            } else {
                viewModelItemGet = null;
            }

            // 0x19 excludes the selection bit 0x2, so a selection-only toggle skips reading the
            // record texts and leaves them null here.
            long itemDirtyFlags = dirtyFlags & 0x19L;
            if (itemDirtyFlags != 0) {
                boolean viewModelItemGetIsBest;
                boolean viewModelItemGetIsShowDelete;
                if (viewModelItemGet != null) {
                    viewModelItemGetPkRecord = viewModelItemGet.getPkRecord();
                    viewModelItemGetRankText = viewModelItemGet.getRankText();
                    viewModelItemGetIsBest = viewModelItemGet.isBest();
                    viewModelItemGetIsShowDelete = viewModelItemGet.isShowDelete();
                } else {
                    viewModelItemGetPkRecord = null;
                    viewModelItemGetRankText = null;
                    viewModelItemGetIsBest = false;
                    viewModelItemGetIsShowDelete = false;
                }
                if (itemDirtyFlags != 0) {
                    dirtyFlags |= viewModelItemGetIsBest ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelItemGetIsShowDelete ? 0x4000L : 0x2000L;
                }
                if (viewModelItemGetPkRecord != null) {
                    viewModelItemGetPkRecordPkResult = viewModelItemGetPkRecord.getPkResult();
                    viewModelItemGetPkRecordCourseTitle = viewModelItemGetPkRecord.getCourseTitle();
                    viewModelItemGetPkRecordTargetNickName = viewModelItemGetPkRecord.getTargetNickName();
                } else {
                    viewModelItemGetPkRecordPkResult = null;
                    viewModelItemGetPkRecordCourseTitle = null;
                    viewModelItemGetPkRecordTargetNickName = null;
                }
                // Example: isBest true and isShowDelete false give iconView VISIBLE and nameView
                // GONE; a null item gives both GONE.
                iconViewVisibility = viewModelItemGetIsBest ? View.VISIBLE : View.GONE;
                nameViewVisibility = viewModelItemGetIsShowDelete ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelItemGetPkRecordPkResult = null;
                viewModelItemGetPkRecord = null;
                viewModelItemGetRankText = null;
                viewModelItemGetPkRecordCourseTitle = null;
                viewModelItemGetPkRecordTargetNickName = null;
                // These zeros equal View.VISIBLE but are not applied, since the visibility setters
                // run only under mask 0x19.
                iconViewVisibility = 0;
                nameViewVisibility = 0;
            }

            // isSelected is read even on a selection-only change, because the registration at slot
            // 1 must follow the current item's ObservableBoolean.
            if (viewModelItemGet != null) {
                // read viewModel.item.get().isSelected
                viewModelItemIsSelected = viewModelItemGet.isSelected();
            }
            // Re-registers slot 1 on each pass through this block, so a new item moves the
            // listener to its own isSelected flag; null leaves nothing observed.
            updateRegistration(1, viewModelItemIsSelected);

            if (viewModelItemIsSelected != null) {
                // read viewModel.item.get().isSelected.get()
                viewModelItemIsSelectedGet = viewModelItemIsSelected.get();
            } else {
                viewModelItemIsSelectedGet = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // Selected sets 0x100 and 0x400, unselected 0x80 and 0x200; 0x80 is tested below
                // to decide whether the result colour must be resolved.
                if (viewModelItemIsSelectedGet) {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L;
                }
            }

            // Selected rows get the gradient background and others the transparent one; a null
            // item counts as unselected.
            rootLayoutBackground = viewModelItemIsSelectedGet
                    ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_rect_gradient_ff4885)
                    : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_transparent);
        }
        else {
            // None of these values is applied, because each setter below is guarded by a mask that
            // this path fails.
            viewModelItemGetPkRecordCourseTitle = null;
            viewModelItemGetPkRecordPkResult = null;
            viewModelItemGetPkRecordTargetNickName = null;
            viewModelItemGetRankText = null;
            viewModelItemGetPkRecord = null;
            rootLayoutBackground = null;
            viewModelItemIsSelectedGet = false;
            iconViewVisibility = 0;
            nameViewVisibility = 0;
        }

        // the win/fail colour is only resolved while the item is not selected
        long unselectedDirtyFlags = dirtyFlags & 0x80L;
        int resultViewResultColor;
        if (unselectedDirtyFlags != 0) {
            if (viewModelItemGet != null) {
                // The record is read again because the item block sets it only under 0x19. For
                // example, unselecting a row sets 0x2 and then 0x80, so the texts stay untouched
                // but the result is re-read to pick the colour.
                viewModelItemGetPkRecord = viewModelItemGet.getPkRecord();
            }
            if (viewModelItemGetPkRecord != null) {
                viewModelItemGetPkRecordPkResult = viewModelItemGetPkRecord.getPkResult();
            }
            boolean viewModelItemGetPkRecordPkResultFail;
            if (viewModelItemGetPkRecordPkResult != null) {
                // The result is compared to a fixed literal; a match selects c_pk_result_fail, and
                // anything else, null included, selects c_pk_result_win.
                viewModelItemGetPkRecordPkResultFail = viewModelItemGetPkRecordPkResult.equals("\u5931\u8d25");
            } else {
                viewModelItemGetPkRecordPkResultFail = false;
            }
            if (unselectedDirtyFlags != 0) {
                dirtyFlags |= viewModelItemGetPkRecordPkResultFail ? 0x1000L : 0x800L;
            }
            // getColorFromResource resolves the colour id against resultView's context.
            resultViewResultColor = getColorFromResource(resultView,
                    viewModelItemGetPkRecordPkResultFail ? R.color.c_pk_result_fail : R.color.c_pk_result_win);
        } else {
            resultViewResultColor = 0;
        }
        long selectionDirtyFlags = dirtyFlags & 0x1bL;
        // Example: a selected row gets white text whatever the result, while an unselected one
        // gets the colour chosen above; 0 is only a placeholder and is not applied.
        int resultViewTextColor = selectionDirtyFlags != 0
                ? viewModelItemIsSelectedGet ? getColorFromResource(resultView, R.color.white) : resultViewResultColor
                : 0;
        if (selectionDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.resultView.setTextColor(resultViewTextColor);
        }
        // Only a full invalidate sets 0x10, so listeners are attached on the first bind and after
        // later invalidateAll calls, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
            this.nameView.setOnClickListener(mCallback4);
        }
        // Texts and visibilities follow item or view-model changes and invalidation, not selection
        // toggles; null strings show as empty text.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelItemGetPkRecordCourseTitle);
            TextViewBindingAdapter.setText(this.resultView, viewModelItemGetPkRecordPkResult);
            TextViewBindingAdapter.setText(this.nickNameView, viewModelItemGetPkRecordTargetNickName);
            TextViewBindingAdapter.setText(this.descView, viewModelItemGetRankText);
            this.iconView.setVisibility(iconViewVisibility);
            this.nameView.setVisibility(nameViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
