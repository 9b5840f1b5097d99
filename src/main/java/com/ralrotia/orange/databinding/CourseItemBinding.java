/*
 * Abstract binding for a course cell that keeps the name, avatar, favourite icon, difficulty,
 * duration and save-count views, plus two bindable slots: the cell's own course and the list's
 * view model. The concrete subclass implements both setters and the bind, and the getters return
 * whatever those setters stored. The static inflate and bind overloads all pass the layout
 * resource to ViewDataBinding, and the short forms add the default component, which makes them
 * suitable for creating one binding per list item.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.singledance.CourseData;
import com.ralrotia.orange.dance.singledance.CourseListViewModel;

/**
 * The binding for R.layout.course_dance_item, a course cell of the single-dance list: its
 * course (item id 1) and the list view model (id 9).
 */
public abstract class CourseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView saveCountText;

  /**
   * The course this cell shows; it stays null until setCourseData runs, so the subclass's bind has
   * to cope with null.
   */
  @Bindable
  protected CourseData mCourseData;

  /**
   * The list's view model; it is set separately from the course, and either one can be null when a
   * bind pass runs.
   */
  @Bindable
  protected CourseListViewModel mListViewModel;

  /**
   * Positional arguments: avatarImage and favoriteImage share a type, as do the four TextViews, so
   * a reordered call compiles but mislabels the cell.
   */
  protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      ImageView avatarImage,
      ImageView favoriteImage,
      TextView difficultyText,
      TextView durationText,
      TextView saveCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.favoriteImage = favoriteImage;
    this.difficultyText = difficultyText;
    this.durationText = durationText;
    this.saveCountText = saveCountText;
  }

  /**
   * The subclass must store the course in mCourseData for getCourseData to see it.
   */
  public abstract void setCourseData(@Nullable CourseData courseData);

  @Nullable
  public CourseData getCourseData() {
    return mCourseData;
  }

  /**
   * Likewise the subclass must write mListViewModel for getListViewModel to return it.
   */
  public abstract void setListViewModel(@Nullable CourseListViewModel listViewModel);

  @Nullable
  public CourseListViewModel getListViewModel() {
    return mListViewModel;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For list cells the parent is passed with attachToRoot false, so root only provides layout
    // parameters.
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.course_dance_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the cell gets no layout parameters from a parent.
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.course_dance_item, null, false, component);
  }

  public static CourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the cast fails for a view from any other layout.
    return (CourseItemBinding)bind(component, view, R.layout.course_dance_item);
  }
}
