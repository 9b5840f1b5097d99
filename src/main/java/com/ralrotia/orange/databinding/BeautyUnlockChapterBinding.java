/*
 * Abstract binding that keeps three views of the chapter-unlock layout and a bindable view-model
 * slot, leaving the setter and the actual bind to a concrete subclass. Every static inflate and
 * bind overload ends in a ViewDataBinding call with the same layout resource, and the short forms
 * add DataBindingUtil's default component. The library then picks the concrete subclass for that
 * layout and passes the views into the protected constructor in the order of its parameters.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.beauty.BeautyNewChapterViewModel;

/**
 * The binding for R.layout.beauty_unlock_chapter_frament, the page that unlocks a story
 * chapter; it shows the BeautyNewChapterViewModel (id 9).
 */
public abstract class BeautyUnlockChapterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Written by the subclass's setter and returned by getBeautyUnlockData; it stays null until a
   * model is set.
   */
  @Bindable
  protected BeautyNewChapterViewModel mBeautyUnlockData;

  /**
   * The arguments arrive positionally, so coverImage and lockMask, both ShapeableImageView, and
   * the three TextViews would still compile if swapped but would bind the wrong views.
   */
  protected BeautyUnlockChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage,
      TextView header,
      ShapeableImageView lockMask,
      TextView titleText,
      TextView descText,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descText = descText;
  }

  /**
   * Left to the subclass, which has to store the model in mBeautyUnlockData for
   * getBeautyUnlockData to return it.
   */
  public abstract void setBeautyUnlockData(@Nullable BeautyNewChapterViewModel beautyUnlockData);

  @Nullable
  public BeautyNewChapterViewModel getBeautyUnlockData() {
    return mBeautyUnlockData;
  }

  @NonNull
  public static BeautyUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same result as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root parameter supplies layout parameters; with attachToRoot true the inflated views are
    // also added to it.
    return ViewDataBinding.<BeautyUnlockChapterBinding>inflateInternal(inflater, R.layout.beauty_unlock_chapter_frament, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyUnlockChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<BeautyUnlockChapterBinding>inflateInternal(inflater, R.layout.beauty_unlock_chapter_frament, null, false, component);
  }

  public static BeautyUnlockChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyUnlockChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast only holds if the view came from this same
    // layout.
    return (BeautyUnlockChapterBinding)bind(component, view, R.layout.beauty_unlock_chapter_frament);
  }
}
