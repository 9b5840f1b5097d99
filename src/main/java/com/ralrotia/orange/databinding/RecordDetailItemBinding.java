/*
 * Binds one record row to a RecordCourseItemViewModel and a RecordDetailClickHandler. The root
 * ConstraintLayout switches between the shape_corner_item_record_detail_selected and
 * shape_corner_item_record_detail drawables as courseInfo's isSelected changes. layoutTitle shows
 * playModeName, tvChoose shows the course title of courseInfo's record and tvTime shows
 * courseStats. Taps on the root go through a PositionClickListener to onItemClick, which forwards
 * them to the click handler. Setters and observed-field changes set bits in mDirtyFlags, and
 * executeBindings clears them, rereads the affected values and re-registers the four observables.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.dancesettle.event.RecordDetailClickHandler;
import com.ralrotia.orange.dancesettle.entity.RecordDetailListItemEntity;
import com.ralrotia.orange.listener.PositionClickListener;
import com.ralrotia.orange.record.viewmodel.RecordCourseItemViewModel;

import bellenor.cz.uservideo.mvp.CzUserVideo;

public class RecordDetailItemBinding extends RecordResultBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With sViewsWithIds null, every view is located by its binding tag and none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RecordDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root at index 0 and three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the observable slot count used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (NBTextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutTitle.setTag(null);
        this.tvChoose.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 courseInfo, 0x2 isSelected of the entity in courseInfo, 0x4
                // playModeName, 0x8 courseStats, 0x10 click handler, 0x20 view model, 0x40 full
                // refresh. 0x40 is in every mask executeBindings tests, and only it sets the click
                // listener.
                mDirtyFlags = 0x40L;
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
        // Id 5 goes to setClickHandler and 9 to setRecordViewModel; other ids return false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setClickHandler((RecordDetailClickHandler) variable);
        }
        else if (9 == variableId) {
            setRecordViewModel((RecordCourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable RecordDetailClickHandler ClickHandler) {
        // The handler is kept in mItemState. 0x10 is in no mask that executeBindings tests, so the
        // rebind changes no view; onItemClick reads mItemState at tap time instead.
        this.mItemState = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRecordViewModel(@Nullable RecordCourseItemViewModel RecordViewModel) {
        // 0x20 is in masks 0x63, 0x61, 0x64 and 0x68, so a new view model rereads all four values.
        this.mRecordViewModel = RecordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 courseInfo, 1 the isSelected flag of the entity currently in courseInfo, 2
        // playModeName, 3 courseStats.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordViewModelCourseInfo((ObservableField<RecordDetailListItemEntity>) object, fieldId);
            case 1 :
                return onChangeRecordViewModelCourseInfoIsSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRecordViewModelPlayModeName2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRecordViewModelCourseStats((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordViewModelCourseInfo(ObservableField<RecordDetailListItemEntity> RecordViewModelCourseInfo, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit; other property ids return false and
        // schedule nothing.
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
    private boolean onChangeRecordViewModelCourseInfoIsSelected(ObservableBoolean RecordViewModelCourseInfoIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecordViewModelPlayModeName2(ObservableField<String> RecordViewModelPlayModeName2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecordViewModelCourseStats(ObservableField<String> RecordViewModelCourseStats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        RecordDetailClickHandler itemState = mItemState;
        // Both are read when the tap happens; with no handler the tap is dropped, and a null view
        // model is passed on as is. The position argument is not used.
        RecordCourseItemViewModel recordViewModel = mRecordViewModel;

        if (itemState != null) {
            itemState.onItemClick(view, recordViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so changes arriving mid-pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordCourseItemViewModel recordViewModel = mRecordViewModel;
        String recordViewModelPlayModeName2Get = null;
        String recordViewModelCourseStatsGet = null;
        String recordViewModelCourseInfoCourseCourseTitle = null;
        Drawable recordViewModelCourseInfoIsSelectedDrawable = null;

        // 0x6f is every bit except 0x10, so only a handler change skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x63L) != 0) {
                ObservableField<RecordDetailListItemEntity> recordViewModelCourseInfo = null;
                if (recordViewModel != null) {
                    // read recordViewModel.courseInfo
                    recordViewModelCourseInfo = recordViewModel.getCourseInfo();
                }
                // Passing null here drops any listener previously held in slot 0.
                updateRegistration(0, recordViewModelCourseInfo);

                RecordDetailListItemEntity recordViewModelCourseInfoGet = null;
                if (recordViewModelCourseInfo != null) {
                    // read recordViewModel.courseInfo.get()
                    recordViewModelCourseInfoGet = recordViewModelCourseInfo.get();
                }

                // 0x61 lacks 0x2, so toggling the selection rereads the flag and the background
                // but leaves the title untouched.
                if ((dirtyFlags & 0x61L) != 0) {
                    // A null entity or a null record leaves the title null, and tvChoose is then
                    // given null text.
                    CzUserVideo.CZUserClockInRecord recordViewModelCourseInfoCourse = null;
                    if (recordViewModelCourseInfoGet != null) {
                        // read recordViewModel.courseInfo.get().course
                        recordViewModelCourseInfoCourse = recordViewModelCourseInfoGet.getRecord();
                    }
                    if (recordViewModelCourseInfoCourse != null) {
                        // read recordViewModel.courseInfo.get().course.CourseTitle
                        recordViewModelCourseInfoCourseCourseTitle = recordViewModelCourseInfoCourse.getCourseTitle();
                    }
                }

                ObservableBoolean recordViewModelCourseInfoIsSelected = null;
                if (recordViewModelCourseInfoGet != null) {
                    // read recordViewModel.courseInfo.get().isSelected
                    recordViewModelCourseInfoIsSelected = recordViewModelCourseInfoGet.isSelected();
                }
                // Slot 1 is re-registered to the flag of whatever entity courseInfo holds now.
                // Example: a new entity arrives (0x1), mask 0x63 matches, and the listener moves
                // from the old entity's flag to the new one.
                updateRegistration(1, recordViewModelCourseInfoIsSelected);

                boolean recordViewModelCourseInfoIsSelectedGet = false;
                // A missing entity or flag counts as not selected, which picks the plain drawable.
                if (recordViewModelCourseInfoIsSelected != null) {
                    recordViewModelCourseInfoIsSelectedGet = recordViewModelCourseInfoIsSelected.get();
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    if (recordViewModelCourseInfoIsSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read recordViewModel.courseInfo.get().isSelected ? shape_corner_item_record_detail_selected : shape_corner_item_record_detail
                recordViewModelCourseInfoIsSelectedDrawable = AppCompatResources.getDrawable(mboundView0.getContext(),
                        recordViewModelCourseInfoIsSelectedGet ? R.drawable.shape_corner_item_record_detail_selected
                        : R.drawable.shape_corner_item_record_detail);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> recordViewModelPlayModeName2 = null;
                if (recordViewModel != null) {
                    // read recordViewModel.playModeName2
                    recordViewModelPlayModeName2 = recordViewModel.getPlayModeName();
                }
                updateRegistration(2, recordViewModelPlayModeName2);

                if (recordViewModelPlayModeName2 != null) {
                    // read recordViewModel.playModeName2.get()
                    recordViewModelPlayModeName2Get = recordViewModelPlayModeName2.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> recordViewModelCourseStats = null;
                if (recordViewModel != null) {
                    // read recordViewModel.courseStats
                    recordViewModelCourseStats = recordViewModel.getCourseStats();
                }
                updateRegistration(3, recordViewModelCourseStats);

                if (recordViewModelCourseStats != null) {
                    // read recordViewModel.courseStats.get()
                    recordViewModelCourseStatsGet = recordViewModelCourseStats.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The root's click listener is set only on a full refresh and stays in place
            // afterwards.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // The drawable was loaded with the root's own context, so it follows that context's
            // theme and resources.
            ViewBindingAdapter.setBackground(this.mboundView0, recordViewModelCourseInfoIsSelectedDrawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.layoutTitle, recordViewModelPlayModeName2Get);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Updated on 0x61 only, which includes courseInfo changes but not selection toggles.
            TextViewBindingAdapter.setText(this.tvChoose, recordViewModelCourseInfoCourseCourseTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, recordViewModelCourseStatsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
