/*
 * Binds one record summary row to a RecordListItemViewModel. Each of the view model's twelve
 * observable fields owns one registration slot and one dirty bit, so a change to one field rebinds
 * only its own views. Setting the view model, or a full invalidation, triggers every slot's work
 * at once because each slot's mask also includes 0x2000 and 0x4000. executeBindings takes the
 * flags under the lock, re-registers and reads each affected field, then writes texts,
 * visibilities and the cover image. A click on the root layout goes to onItemClick, which hands
 * the view and the current view model to the click handler.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.basic.ui.image.NBImageView;
import com.ralrotia.basic.ui.layout.NBLinearLayout;
import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.listener.PositionClickListener;
import com.ralrotia.orange.record.viewmodel.RecordListItemViewModel;
import com.ralrotia.orange.dancesettle.event.RecordSummaryClickHandler;

public class RecordItemInfoBinding extends RecordSummaryBinding
        implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are listed at indices 14–19 so
        // mapBindings can find them by id; indices 0–13 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_item_info_divider, 14);
        sViewsWithIds.put(R.id.iv_record_item_info_total_cal, 15);
        sViewsWithIds.put(R.id.iv_record_item_info_total_duration, 16);
        sViewsWithIds.put(R.id.ll_info, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.iv_indicator, 19);
    }
    /**
     * Bits 0x1 to 0x800 belong to slots 0 to 11, 0x1000 to the click handler, 0x2000 to the view
     * model and 0x4000 to a full invalidation. Bits above these are only set on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View dividerView;
    @NonNull
    private final View infoDividerView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final ConstraintLayout timeRowLayout;
    @NonNull
    private final TextView calView;
    @NonNull
    private final TextView durationView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public RecordItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 entries means 14 tagged views plus the 6 views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RecordItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 slots are filled by the updateRegistration calls in executeBindings, one slot per
        // observable field, numbered 0 to 11.
        super(bindingComponent, root, 12
            , (Guideline) bindings[18]
            , (NBImageView) bindings[3]
            , (ImageView) bindings[19]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (NBLinearLayout) bindings[1]
            , (NBLinearLayout) bindings[17]
            , (View) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        // Each view's binding tag is cleared once the view has been mapped, so its tag is free
        // afterwards.
        this.coverImage.setTag(null);
        this.actionPanel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.dividerView = (View) bindings[11];
        this.dividerView.setTag(null);
        this.infoDividerView = (View) bindings[12];
        this.infoDividerView.setTag(null);
        this.subtitleView = (TextView) bindings[13];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        this.timeRowLayout = (ConstraintLayout) bindings[4];
        this.timeRowLayout.setTag(null);
        this.calView = (TextView) bindings[8];
        this.calView.setTag(null);
        this.durationView = (TextView) bindings[9];
        this.durationView.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every 0x6xxx mask, so the next pass re-reads all twelve fields
                // and also attaches the click listener.
                mDirtyFlags = 0x4000L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 3 sets 0x8 and slot 10 sets 0x400. This
        // pairing must match the slot numbers in executeBindings, or a field change would refresh
        // the wrong view.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onCalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDetailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onHeaderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onExtraChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean recordViewModelShowTopDivider, int fieldId) {
        // Only a fieldId of 0, a change to the whole value, marks work. Other ids return false and
        // request no rebind; each handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelColorful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean recordViewModelHasClockIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean recordViewModelShowPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCalChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelDaysText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelCoverText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onExtraChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelBurnTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> recordViewModelBurnCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable RecordSummaryClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x1000, so a pass caused only by this setter
            // changes no views. onItemClick reads clickHandler at click time instead.
            mDirtyFlags |= 0x1000L;
        }
        // 5 is the variable id that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRecordViewModel(@Nullable RecordListItemViewModel RecordViewModel) {
        this.recordViewModel = RecordViewModel;
        synchronized(this) {
            // 0x2000 is in every slot mask, so the next pass reads all twelve fields from the new
            // model and moves each registration to it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 goes to the click handler and id 9 to the view model. Any other id returns false
        // without touching either.
        if (5 == variableId) {
            setClickHandler((RecordSummaryClickHandler) variable);
        } else {
            if (9 != variableId) {
                return false;
            }
            setRecordViewModel((RecordListItemViewModel) variable);
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        RecordSummaryClickHandler ClickHandler = this.clickHandler;
        RecordListItemViewModel recordViewModel = this.recordViewModel;

        boolean clickHandlerJavaLangObjectNull = false;

        // A null handler drops the click; the view model is forwarded even when it is null.
        clickHandlerJavaLangObjectNull = (ClickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            ClickHandler.onItemClick(view, recordViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RecordListItemViewModel recordViewModel = this.recordViewModel;
        // recordViewModel.showTopDivider.get() ? View.VISIBLE : View.GONE
        int recordViewModelShowTopDividerGetViewVISIBLEViewGONE = 0;
        // recordViewModel.hasClockIn.get() ? View.VISIBLE : View.GONE
        int recordViewModelHasClockInGetViewVISIBLEViewGONE = 0;
        // recordViewModel.showPlaceholder.get() ? View.VISIBLE : View.GONE
        int recordViewModelShowPlaceholderGetViewVISIBLEViewGONE = 0;
        // recordViewModel.showPlaceholder.get() ? View.GONE : View.VISIBLE
        int recordViewModelShowPlaceholderGetViewGONEViewVISIBLE = 0;
        String recordViewModelDateText = null;
        String recordViewModelLabel = null;
        String recordViewModelDaysText = null;
        String recordViewModelBurnTimeText = null;
        String recordViewModelBurnCaloriesText = null;
        String recordViewModelTimeText = null;
        String recordViewModelCaloriesText = null;
        String recordViewModelCoverUrl = null;
        String recordViewModelCoverText = null;

        // 0x6fff covers all twelve slot bits plus the view-model and invalidation bits. A pass
        // triggered only by 0x1000 skips every read.
        if ((dirtyFlags & 0x6fffL) != 0) {
            // Each block's mask is its slot bit combined with 0x2000 and 0x4000. With a null view
            // model, null is registered in the slot and the value keeps its false or null default.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean recordViewModelShowTopDivider = null;
                if (recordViewModel != null) {
                    // read recordViewModel.showTopDivider
                    recordViewModelShowTopDivider = recordViewModel.getShowTopDivider();
                }
                updateRegistration(0, recordViewModelShowTopDivider);
                boolean recordViewModelShowTopDividerGet = false;
                if (recordViewModelShowTopDivider != null) {
                    // read recordViewModel.showTopDivider.get()
                    recordViewModelShowTopDividerGet = recordViewModelShowTopDivider.get();
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(recordViewModelShowTopDividerGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // If showTopDivider is true, dividerView is VISIBLE; if it is false or missing,
                // dividerView is GONE.
                recordViewModelShowTopDividerGetViewVISIBLEViewGONE = ((recordViewModelShowTopDividerGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> recordViewModelDateTextField = null;
                if (recordViewModel != null) {
                    recordViewModelDateTextField = recordViewModel.getDateText();
                }
                // Slot 1 holds getDateText, which is shown in titleView.
                updateRegistration(1, recordViewModelDateTextField);
                if (recordViewModelDateTextField != null) {
                    recordViewModelDateText = recordViewModelDateTextField.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableBoolean recordViewModelHasClockIn = null;
                if (recordViewModel != null) {
                    // read recordViewModel.hasClockIn
                    recordViewModelHasClockIn = recordViewModel.getHasClockIn();
                }
                // Slot 2 holds getHasClockIn, which decides whether infoDividerView is VISIBLE or
                // GONE.
                updateRegistration(2, recordViewModelHasClockIn);
                boolean recordViewModelHasClockInGet = false;
                if (recordViewModelHasClockIn != null) {
                    // read recordViewModel.hasClockIn.get()
                    recordViewModelHasClockInGet = recordViewModelHasClockIn.get();
                }
                if((dirtyFlags & 0x6004L) != 0) {
                    if(recordViewModelHasClockInGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                recordViewModelHasClockInGetViewVISIBLEViewGONE = ((recordViewModelHasClockInGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean recordViewModelShowPlaceholder = null;
                if (recordViewModel != null) {
                    // read recordViewModel.showPlaceholder
                    recordViewModelShowPlaceholder = recordViewModel.getShowPlaceholder();
                }
                updateRegistration(3, recordViewModelShowPlaceholder);
                boolean recordViewModelShowPlaceholderGet = false;
                if (recordViewModelShowPlaceholder != null) {
                    // read recordViewModel.showPlaceholder.get()
                    recordViewModelShowPlaceholderGet = recordViewModelShowPlaceholder.get();
                }
                if((dirtyFlags & 0x6008L) != 0) {
                    if(recordViewModelShowPlaceholderGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // One flag drives opposite visibilities. When true, actionPanel is VISIBLE while
                // coverImage and timeRowLayout are GONE; when false, the reverse holds.
                recordViewModelShowPlaceholderGetViewVISIBLEViewGONE = ((recordViewModelShowPlaceholderGet) ? (View.VISIBLE) : (View.GONE));
                recordViewModelShowPlaceholderGetViewGONEViewVISIBLE = ((recordViewModelShowPlaceholderGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> recordViewModelLabelField = null;
                if (recordViewModel != null) {
                    recordViewModelLabelField = recordViewModel.getCountText();
                }
                // Slot 4 holds getCountText, which is shown in detailView.
                updateRegistration(4, recordViewModelLabelField);
                if (recordViewModelLabelField != null) {
                    recordViewModelLabel = recordViewModelLabelField.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> recordViewModelDaysTextField = null;
                if (recordViewModel != null) {
                    recordViewModelDaysTextField = recordViewModel.getDaysText();
                }
                // Slot 5 holds getDaysText, which is shown in subtitleView.
                updateRegistration(5, recordViewModelDaysTextField);
                if (recordViewModelDaysTextField != null) {
                    recordViewModelDaysText = recordViewModelDaysTextField.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> recordViewModelBurnTimeTextField = null;
                if (recordViewModel != null) {
                    recordViewModelBurnTimeTextField = recordViewModel.getBurnTimeText();
                }
                // Slot 6 holds getBurnTimeText, which is shown in durationView.
                updateRegistration(6, recordViewModelBurnTimeTextField);
                if (recordViewModelBurnTimeTextField != null) {
                    recordViewModelBurnTimeText = recordViewModelBurnTimeTextField.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> recordViewModelBurnCaloriesTextField = null;
                if (recordViewModel != null) {
                    recordViewModelBurnCaloriesTextField = recordViewModel.getBurnCaloriesText();
                }
                // Slot 7 holds getBurnCaloriesText, which is shown in calView.
                updateRegistration(7, recordViewModelBurnCaloriesTextField);
                if (recordViewModelBurnCaloriesTextField != null) {
                    recordViewModelBurnCaloriesText = recordViewModelBurnCaloriesTextField.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> recordViewModelTimeTextField = null;
                if (recordViewModel != null) {
                    recordViewModelTimeTextField = recordViewModel.getTimeText();
                }
                // Slot 8 holds getTimeText, which is shown in countText.
                updateRegistration(8, recordViewModelTimeTextField);
                if (recordViewModelTimeTextField != null) {
                    recordViewModelTimeText = recordViewModelTimeTextField.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> recordViewModelCaloriesTextField = null;
                if (recordViewModel != null) {
                    recordViewModelCaloriesTextField = recordViewModel.getCaloriesText();
                }
                // Slot 9 holds getCaloriesText, which is shown in titleText.
                updateRegistration(9, recordViewModelCaloriesTextField);
                if (recordViewModelCaloriesTextField != null) {
                    recordViewModelCaloriesText = recordViewModelCaloriesTextField.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> recordViewModelCoverUrlField = null;
                if (recordViewModel != null) {
                    recordViewModelCoverUrlField = recordViewModel.getVideoName();
                }
                // Slot 10 holds getVideoName, whose value is given to the adapter as coverImage's
                // image source.
                updateRegistration(10, recordViewModelCoverUrlField);
                if (recordViewModelCoverUrlField != null) {
                    recordViewModelCoverUrl = recordViewModelCoverUrlField.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> recordViewModelCoverTextField = null;
                if (recordViewModel != null) {
                    recordViewModelCoverTextField = recordViewModel.getCoverText();
                }
                // Slot 11 holds getCoverText, which is shown in timeText.
                updateRegistration(11, recordViewModelCoverTextField);
                if (recordViewModelCoverTextField != null) {
                    recordViewModelCoverText = recordViewModelCoverTextField.get();
                }
            }
        }

        // Each write below uses the same mask as the block that computed its value. A default of 0
        // (View.VISIBLE) or null is therefore never written unless it was actually computed.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.coverImage.setVisibility(recordViewModelShowPlaceholderGetViewGONEViewVISIBLE);
            this.actionPanel.setVisibility(recordViewModelShowPlaceholderGetViewVISIBLEViewGONE);
            this.timeRowLayout.setVisibility(recordViewModelShowPlaceholderGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // The value goes to the adapter as read, even when it is null.
            BindingAdapters.setImageSrc(this.coverImage, recordViewModelCoverUrl);
        }
        // Attached only on a full invalidation, because the listener never changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // A null text from a missing view model or field is passed straight to the text
            // adapter.
            TextViewBindingAdapter.setText(this.titleView, recordViewModelDateText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.dividerView.setVisibility(recordViewModelShowTopDividerGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.infoDividerView.setVisibility(recordViewModelHasClockInGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, recordViewModelDaysText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, recordViewModelLabel);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.calView, recordViewModelBurnCaloriesText);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, recordViewModelBurnTimeText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // Runs only when slot 9, the view model or a full invalidation is pending.
            TextViewBindingAdapter.setText(this.titleText, recordViewModelCaloriesText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Runs only when slot 11, the view model or a full invalidation is pending.
            TextViewBindingAdapter.setText(this.timeText, recordViewModelCoverText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Runs only when slot 8, the view model or a full invalidation is pending.
            TextViewBindingAdapter.setText(this.countText, recordViewModelTimeText);
        }
    }
}
