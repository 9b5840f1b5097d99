/*
 * Declares the rank list screen binding. It exposes the rank RecyclerView, a refresh layout, an
 * included binding, and an empty-state text and image, which callers reach directly. It also holds
 * a view model and course data that subclasses bind through the abstract setters. The getters
 * return those bindable fields as they stand.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.PkRankListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PkRankListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvRankList;

  /**
   * The binding of an included layout; its views are reached through it.
   */
  @NonNull
  public final PkRankMyselfBinding includeEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected PkRankListViewModel mViewModel;

  @Bindable
  protected CourseData mCourseData;

  /**
   * The parameter named textView becomes tvEmpty, and recyclerView becomes rvRankList.
   */
  protected PkRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, PkRankMyselfBinding includedLayout,
      TextView otherTextView, TextView textView, ImageView otherImageView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvRankList = recyclerView;
    this.includeEmpty = includedLayout;
    this.tvEmpty = textView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setCourseData(@Nullable CourseData courseData);

  public abstract void setViewModel(@Nullable PkRankListViewModel viewModel);

  @Nullable
  public CourseData getCourseData() {
    return mCourseData;
  }

  @Nullable
  public PkRankListViewModel getViewModel() {
    return mViewModel;
  }
}
