/*
 * Abstract data-binding base for a course list item. The constructor receives views that are
 * already located, plus nested tab bindings, and keeps them in public final fields for callers. It
 * forwards the component, the root and the observed-field count to ViewDataBinding. The view model
 * and course data sit in protected bindable fields that only a concrete subclass fills, through
 * its implementation of the abstract setters. The getters read those fields back, so they return
 * null until something assigns them.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;

import org.libpag.PAGView;

public abstract class CourseItemBinding2 extends ViewDataBinding {
    @NonNull
    public final Group group;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    /**
     * These are nested bindings of an included layout, one per tab position; callers reach each
     * tab's own views through them rather than through this binding.
     */
    @NonNull
    public final SingleDanceBaseBinding leftTab;

    @NonNull
    public final SingleDanceBaseBinding middleTab;

    @NonNull
    public final SingleDanceBaseBinding rightTab;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final PAGView animView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @Bindable
    protected CourseListViewModel mViewModel;

    @Bindable
    protected CourseData mCourseData;

    /**
     * Each kept view is assigned once here, and the fields are final, so a binding cannot be
     * pointed at different views after construction.
     */
    protected CourseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 Group group, TextView titleText, ImageView guideLine, ImageView coverImage, CardView cardView,
                                 TextView priceText, TextView tagText, SingleDanceBaseBinding leftTab, SingleDanceBaseBinding middleTab
            , SingleDanceBaseBinding rightTab, LinearLayout leftLayout, LinearLayout rightLayout
            , PAGView animView, TextView durationText, TextView hintText, TextView levelText, TextView countText,
                                 TextView statusText, TextView noteText, View lockedMask
    ) {
        // The local field count tells ViewDataBinding how many observable slots the subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.group = group;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.cardView = cardView;
        this.priceText = priceText;
        this.tagText = tagText;
        this.leftTab = leftTab;
        this.middleTab = middleTab;
        this.rightTab = rightTab;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.animView = animView;
        this.durationText = durationText;
        this.levelText = levelText;
        this.countText = countText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    /**
     * The concrete binding decides how the value is stored and what rebinding it triggers;
     * getViewModel reads mViewModel, so it shows the value only if the subclass writes that field.
     */
    public abstract void setViewModel(@Nullable CourseListViewModel ViewModel);

    public abstract void setCourseData(@Nullable CourseData CourseData);

  @Nullable
  public CourseListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CourseData getCourseData() {
    return mCourseData;
  }
}
