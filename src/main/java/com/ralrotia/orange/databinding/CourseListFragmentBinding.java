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

/**
 * Declares the views and bindable variables of course_list_fragment. The setters are abstract and
 * implemented by subclasses.
 */
public abstract class CourseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PkRankListBinding emptyState;

  @NonNull
  public final UserInfoBinding2 footerState;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CourseItemBinding2 titleBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CourseData mCourseData;

  @Bindable
  protected CourseListViewModel mCourseListViewModel;

  @Bindable
  protected UserInfoViewModel mUserInfoViewModel;

  /**
   * Some fields take a parameter with another name: contentLayout becomes rootLayout, and
   * createDance becomes titleText.
   */
  protected CourseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionLogo, ConstraintLayout contentLayout, TextView courseTitle,
      CourseItemBinding2 titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout annotation, LinearLayout annotationLogo, DrawerLayout drawerLayout,
      FrameLayout contentFrame, FrameLayout overlayFrame, PkRankListBinding emptyState,
      TextView createDance, UserInfoBinding2 footerState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.emptyState = emptyState;
    this.footerState = footerState;
    this.drawerLayout = drawerLayout;
    this.overlayFrame = overlayFrame;
    this.rootLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleText = createDance;
  }

  public abstract void setCourseData(@Nullable CourseData courseData);

  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  public abstract void setCourseListViewModel(
      @Nullable CourseListViewModel courseListViewModel);

  /**
   * Uses the default binding component. With attachToRoot false the view is not added to root, but
   * root still supplies its layout params.
   */
  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The view is always inflated from R.layout.course_list_fragment.
    return ViewDataBinding.<CourseListFragmentBinding>inflateInternal(inflater, R.layout.course_list_fragment, root, attachToRoot, component);
  }
}
