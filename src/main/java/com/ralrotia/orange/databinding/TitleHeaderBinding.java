/*
 * Binds a chapter header layout to a BeautyNewChapterViewModel, showing its title as the cover
 * image, its subtitle in titleText and its summary in descText. Setting the model sets bit 0x8, a
 * change in one of its three observable fields sets 0x1, 0x2 or 0x4, and invalidateAll sets 0x10;
 * each of these schedules a rebind. executeBindings takes the bits, rereads only the fields whose
 * own bit or the model bit is set, moves the observers onto the current fields and writes only the
 * matching views.
 */
package com.ralrotia.orange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrotia.orange.R;
import com.ralrotia.orange.beauty.BeautyNewChapterViewModel;

public class TitleHeaderBinding extends BeautyUnlockChapterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are found by id; slots 0 to 3 are the views found by layout tag, whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(R.id.lock_mask, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Overwritten with 0x10 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public TitleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2, one for each model field this
        // layout watches.
        super(bindingComponent, root, 3
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                );
        this.coverImage.setTag(null);
        // The root comes from slot 0 and is kept in this class's own field before its tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings, so the next pass rereads all three
            // fields and rewrites the cover and both texts.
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
        // Id 9 is the only variable taken; other ids return false and store nothing.
        if (9 == variableId) {
            setBeautyUnlockData((com.ralrotia.orange.beauty.BeautyNewChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBeautyUnlockData(@Nullable BeautyNewChapterViewModel BeautyUnlockData) {
        // Bit 0x8 is also in every mask, so a new model, or null, refreshes all three views on the
        // next pass.
        this.mBeautyUnlockData = BeautyUnlockData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits as 0 title to 0x1, 1 subtitle to 0x2 and 2 summary to 0x4;
        // returning true asks the library for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField sends on set(), marks the
        // field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> Time, int fieldId) {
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
            // Snapshot and clear under the lock, so changes that arrive during the pass set new
            // bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beautyUnlockDataSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> beautyUnlockDataName = null;
        androidx.databinding.ObservableField<java.lang.String> beautyUnlockDataSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> beautyUnlockDataTime1 = null;
        com.ralrotia.orange.beauty.BeautyNewChapterViewModel beautyUnlockData = mBeautyUnlockData;
        java.lang.String beautyUnlockDataNameGet = null;
        java.lang.String beautyUnlockDataTimeGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the title, the model or everything is dirty.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (beautyUnlockData != null) {
                        // read beautyUnlockData.title
                        beautyUnlockDataName = beautyUnlockData.getTitle();
                    }
                    // Moves the local field 0 observer to the current title field, or removes it
                    // when the model or field is null.
                    updateRegistration(0, beautyUnlockDataName);


                    if (beautyUnlockDataName != null) {
                        // read beautyUnlockData.title.get()
                        beautyUnlockDataNameGet = beautyUnlockDataName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (beautyUnlockData != null) {
                        // read beautyUnlockData.subtitle
                        beautyUnlockDataSubtitle = beautyUnlockData.getSubtitle();
                    }
                    // Local field 1 follows the subtitle field.
                    updateRegistration(1, beautyUnlockDataSubtitle);


                    if (beautyUnlockDataSubtitle != null) {
                        // read beautyUnlockData.subtitle.get()
                        beautyUnlockDataSubtitleGet = beautyUnlockDataSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (beautyUnlockData != null) {
                        // read beautyUnlockData.summary
                        beautyUnlockDataTime1 = beautyUnlockData.getSummary();
                    }
                    // Local field 2 follows the summary field, which feeds descText.
                    updateRegistration(2, beautyUnlockDataTime1);


                    if (beautyUnlockDataTime1 != null) {
                        // read beautyUnlockData.summary.get()
                        beautyUnlockDataTimeGet = beautyUnlockDataTime1.get();
                    }
            }
        }
        // Example: set() on the subtitle field yields flags 0x2; only the 0x1a checks match, so
        // the subtitle is reread and written to titleText while the cover and descText stay as
        // they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beautyUnlockDataSubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The view model's title holds the cover's address.
            com.ralrotia.orange.adapter.BindingAdapters.setImageSrc(this.coverImage, beautyUnlockDataNameGet);
        }
        // With a null model or summary field, descText is set to null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, beautyUnlockDataTimeGet);
        }
    }
}
