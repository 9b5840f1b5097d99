/*
 * Declares the views and bindable variables of the course_list_fragment layout for a subclass to
 * fill in. The constructor stores the views it receives as public final fields, and seven of them
 * are also exposed under a second field name that holds the same reference. Three bindable
 * variables, the course data, the course-list view model and the user-info view model, are written
 * through abstract setters and read back through plain getters. Callers get an instance through
 * inflate, which always goes through inflateInternal with R.layout.course_list_fragment.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;
import com.ralrotia.orange.personal.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CourseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /** The same view as contentFrame, under the name the screens use. */
  public final FrameLayout guideVideoLayout;

  @NonNull
  public final PkRankListBinding emptyState;

  /** The same view as emptyState, under the name the screens use. */
  public final PkRankListBinding pkRankLayout;

  @NonNull
  public final UserInfoBinding2 footerState;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /** The same view as overlayFrame, under the name the screens use. */
  public final FrameLayout guideVideoParent;

  @NonNull
  public final ConstraintLayout rootLayout;

  /** The same view as rootLayout, under the name the screens use. */
  public final ConstraintLayout collectedEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView, under the name the screens use. */
  public final RecyclerView courseItemRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** The same view as refreshLayout, under the name the screens use. */
  public final SmartRefreshLayout courseListRefreshLayout;

  @NonNull
  public final CourseItemBinding2 titleBar;

  /** The same view as titleBar, under the name the screens use. */
  public final CourseItemBinding2 courseDetailLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CourseData mCourseData;

  @Bindable
  protected CourseListViewModel mCourseListViewModel;

  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  /**
   * Arguments are matched to fields by position, not by name: rootLayout takes contentLayout and
   * titleText takes createDance.
   */
  protected CourseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionLogo, ConstraintLayout contentLayout, TextView courseTitle,
      CourseItemBinding2 titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout annotation, LinearLayout annotationLogo, DrawerLayout drawerLayout,
      FrameLayout contentFrame, FrameLayout overlayFrame, PkRankListBinding emptyState,
      TextView createDance, UserInfoBinding2 footerState) {
    // The parent constructor has to run first; _localFieldCount tells it how many observable-field
    // slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    // Copies the reference assigned on the line above, so both names point at one FrameLayout;
    // each alias line has to stay after its primary assignment.
    this.guideVideoLayout = this.contentFrame;
    this.emptyState = emptyState;
    this.pkRankLayout = this.emptyState;
    this.footerState = footerState;
    this.drawerLayout = drawerLayout;
    this.overlayFrame = overlayFrame;
    this.guideVideoParent = this.overlayFrame;
    this.rootLayout = contentLayout;
    this.collectedEmptyLayout = this.rootLayout;
    this.recyclerView = recyclerView;
    this.courseItemRv = this.recyclerView;
    this.refreshLayout = refreshLayout;
    this.courseListRefreshLayout = this.refreshLayout;
    this.titleBar = titleBar;
    this.courseDetailLayout = this.titleBar;
    this.titleText = createDance;
  }

  /**
   * The getters below return mCourseData, mCourseListViewModel and mUserInfoViewModel, so an
   * implementation has to store into those fields for the getters to see the value.
   */
  public abstract void setCourseData(@Nullable CourseData courseData);

  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  public abstract void setCourseListViewModel(
      @Nullable CourseListViewModel courseListViewModel);

  /**
   * Each getter returns null until the matching setter has stored a value.
   */
  @Nullable
  public CourseListViewModel getCourseListViewModel() {
    return mCourseListViewModel;
  }

  @Nullable
  public CourseData getCourseData() {
    return mCourseData;
  }

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the binding component and defers to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<CourseListFragmentBinding>inflateInternal(inflater, R.layout.course_list_fragment, root, attachToRoot, component);
  }
}
