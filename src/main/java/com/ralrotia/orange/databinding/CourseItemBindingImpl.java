/*
 * Binds one CourseData row to its views: name, picture, difficulty text and icon, formatted
 * duration, save count, a favorite icon and a selected or normal background. The CourseData and
 * the CourseListViewModel each enter through a setter that sets a dirty bit. The row's favorite
 * and selected ObservableFields are registered as listeners and feed back through onFieldChange.
 * executeBindings reads only the values whose bits are set and updates only the matching views. A
 * click on the favorite image reaches onItemClick, which hands the current CourseData to the list
 * view model's collectCourse. The bits are 0x1 favorite field, 0x2 selected field, 0x4 course
 * data, 0x8 list view model and 0x10 full rebind.
 */
package com.ralrotia.orange.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.orange.R;
import com.ralrotia.orange.adapter.BindingAdapters;
import com.ralrotia.orange.adapter.TimeFormatter;
import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;
import com.ralrotia.orange.listener.PositionClickListener;

public class CourseItemBindingImpl extends CourseItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public CourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the ConstraintLayout root in slot 0 and six tagged views in slots 1 to 6.
        // No view is located by id alone, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two listener slots, local ids 0 and 1, for the favorite and selected
        // ObservableFields registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.favoriteImage.setTag(null);
        // The root layout is held only here, not in the base class, because its background is
        // bound to the selected state.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.difficultyText.setTag(null);
        this.durationText.setTag(null);
        this.saveCountText.setTag(null);
        setRootTag(root);
        // Passes this binding as the callback with id 1, and onItemClick answers it; it must be
        // created before invalidateAll so the first bind has a listener to attach.
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it is the only bit that makes executeBindings
                // set the favorite click listener.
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
        // Id 1 takes a CourseData and id 9 a CourseListViewModel; a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setCourseData((com.ralrotia.orange.dance.singledance.CourseData) variable);
        }
        else if (9 == variableId) {
            setListViewModel((com.ralrotia.orange.dance.singledance.CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseData(@Nullable com.ralrotia.orange.dance.singledance.CourseData CourseData) {
        this.mCourseData = CourseData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListViewModel(@Nullable com.ralrotia.orange.dance.singledance.CourseListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x8 appears in none of executeBindings' masks, so a new list view model changes
            // no view; it is only read when the favorite image is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the favorite field and 1 the selected field, matching the indexes passed
        // to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteField(androidx.databinding.ObservableField<java.lang.Boolean> FavoriteField, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports when its value is set;
        // any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedField(androidx.databinding.ObservableField<java.lang.Boolean> SelectedField, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseData courseData = mCourseData;
        String courseDataPicUrl;
        String durationTextGet;
        String durationTextAndroidStringSingleDanceSavePkCount;
        Drawable courseDataFavoriteGetBooleanFavoriteImageContextGetDrawableIcFavPressFavoriteImageContextGetDrawableIcFavNormal;
        Drawable courseDataSelectedGetBooleanRootLayoutContextGetDrawableShapeCornerItemSelectBgRootLayoutContextGetDrawableShapeCornerItemBg;
        Drawable courseDataDifficultyIconGet;
        String courseDataName;
        String courseDataDifficultyText;

        // 0x17 covers favorite, selected, course data and full rebind. When only the list view
        // model changed (0x8), every local is nulled and no view is touched.
        if ((dirtyFlags & 0x17L) != 0) {
            long favoriteDirtyFlags = dirtyFlags & 0x15L;
            // Stays 0 when there is no course data, so formatDuration is still called, with 0.
            int courseDataDuration = 0;
            if (favoriteDirtyFlags != 0) {
                ObservableField<Boolean> courseDataFavorite;
                if (courseData != null) {
                    // read courseData.favorite
                    courseDataFavorite = courseData.getCollected();
                } else {
                    courseDataFavorite = null;
                }
                // Moves listener slot 0 onto the current row's favorite field, so a new CourseData
                // stops updates from the old one; a null field just drops the registration.
                updateRegistration(0, courseDataFavorite);
                // safeUnbox turns a null field or null value into false, so a missing flag shows
                // the normal icon.
                boolean courseDataFavoriteGet = ViewDataBinding.safeUnbox((courseDataFavorite != null) ? (courseDataFavorite.get()) : (null));
            if(favoriteDirtyFlags != 0) {
                if(courseDataFavoriteGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read courseData.favorite.get() ? @drawable/ic_fav_press : @drawable/ic_fav_normal
                courseDataFavoriteGetBooleanFavoriteImageContextGetDrawableIcFavPressFavoriteImageContextGetDrawableIcFavNormal = AppCompatResources.getDrawable(this.favoriteImage.getContext(), (courseDataFavoriteGet) ? (R.drawable.ic_fav_press) : (R.drawable.ic_fav_normal));
            } else {
                courseDataFavoriteGetBooleanFavoriteImageContextGetDrawableIcFavPressFavoriteImageContextGetDrawableIcFavNormal = null;
            }
            // Plain, non-observed properties are re-read only when a new CourseData arrives or on
            // a full rebind (0x4 or 0x10), not when only the favorite or selected field fires.
            if ((dirtyFlags & 0x14L) != 0) {
                String courseDataPkCount;
                if (courseData != null) {
                    courseDataPicUrl = courseData.getPicUrl();
                    courseDataDifficultyIconGet = courseData.getDifficultyIcon();
                    courseDataName = courseData.getName();
                    courseDataDifficultyText = courseData.getDifficultyText();
                    courseDataDuration = courseData.getDuration();
                    courseDataPkCount = courseData.getPkCount();
                } else {
                    courseDataPkCount = null;
                    courseDataPicUrl = null;
                    courseDataDifficultyIconGet = null;
                    courseDataName = null;
                    courseDataDifficultyText = null;
                }
                durationTextGet = TimeFormatter.formatDuration(courseDataDuration);
                // read (courseData.pkCount) + (@string/single_dance_save)
                durationTextAndroidStringSingleDanceSavePkCount = (courseDataPkCount) + (this.saveCountText.getResources().getString(R.string.single_dance_save));
            } else {
                durationTextGet = null;
                durationTextAndroidStringSingleDanceSavePkCount = null;
                courseDataPicUrl = null;
                courseDataDifficultyIconGet = null;
                courseDataName = null;
                courseDataDifficultyText = null;
            }
            // Same pattern as favorite, using slot 1 and bits 0x2, 0x4 and 0x10; the result picks
            // between the selected and normal corner backgrounds.
            long selectedDirtyFlags = dirtyFlags & 0x16L;
            if (selectedDirtyFlags != 0) {
                ObservableField<Boolean> courseDataSelected;
                if (courseData != null) {
                    // read courseData.selected
                    courseDataSelected = courseData.getSelected();
                } else {
                    courseDataSelected = null;
                }
                updateRegistration(1, courseDataSelected);
                boolean courseDataSelectedGet = ViewDataBinding.safeUnbox((courseDataSelected != null) ? (courseDataSelected.get()) : (null));
                if(selectedDirtyFlags != 0) {
                    if(courseDataSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read courseData.selected.get() ? @drawable/shape_corner_item_select_bg : @drawable/shape_corner_item_bg
                courseDataSelectedGetBooleanRootLayoutContextGetDrawableShapeCornerItemSelectBgRootLayoutContextGetDrawableShapeCornerItemBg = AppCompatResources.getDrawable(this.rootLayout.getContext(), (courseDataSelectedGet) ? (R.drawable.shape_corner_item_select_bg) : (R.drawable.shape_corner_item_bg));
            } else {
                courseDataSelectedGetBooleanRootLayoutContextGetDrawableShapeCornerItemSelectBgRootLayoutContextGetDrawableShapeCornerItemBg = null;
            }
        } else {
            courseDataDifficultyText = null;
            courseDataDifficultyIconGet = null;
            durationTextGet = null;
            durationTextAndroidStringSingleDanceSavePkCount = null;
            courseDataName = null;
            courseDataFavoriteGetBooleanFavoriteImageContextGetDrawableIcFavPressFavoriteImageContextGetDrawableIcFavNormal = null;
            courseDataPicUrl = null;
            courseDataSelectedGetBooleanRootLayoutContextGetDrawableShapeCornerItemSelectBgRootLayoutContextGetDrawableShapeCornerItemBg = null;
        }
        // Each block applies only its own group. For example, when only the favorite field fires,
        // flags are 0x1: 0x17 and 0x15 match, while 0x14, 0x10 and 0x16 do not, so only
        // favoriteImage's background changes, even though the text locals were set to null.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, courseDataName);
            // The same ic_avatar_none drawable is passed as both drawable arguments alongside the
            // picture URL.
            BindingAdapters.setImageSrcWithPlaceholder(this.avatarImage, courseDataPicUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_none), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_none));
            TextViewBindingAdapter.setText(this.difficultyText, courseDataDifficultyText);
            BindingAdapters.setDrawableSize(this.difficultyText, 10, courseDataDifficultyIconGet);
            TextViewBindingAdapter.setText(this.durationText, durationTextGet);
            TextViewBindingAdapter.setText(this.saveCountText, durationTextAndroidStringSingleDanceSavePkCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.favoriteImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.favoriteImage, courseDataFavoriteGetBooleanFavoriteImageContextGetDrawableIcFavPressFavoriteImageContextGetDrawableIcFavNormal);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, courseDataSelectedGetBooleanRootLayoutContextGetDrawableShapeCornerItemSelectBgRootLayoutContextGetDrawableShapeCornerItemBg);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View viewClick) {
        boolean listViewModelJavaLangObjectNull = false;
        CourseData courseData = mCourseData;
        CourseListViewModel listViewModel = mListViewModel;

        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        if (listViewModelJavaLangObjectNull) {
            listViewModel.collectCourse(courseData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
