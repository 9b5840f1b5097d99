package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.component.BevelLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for item_beauty_story_chapter bindings. It holds the views, while a concrete subclass does
 * the data binding.
 */
public abstract class StoryChapterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  /** The same view as coverImage, under the name the screens use. */
  public final ShapeableImageView cover;

  @NonNull
  public final BevelLinearLayout chapterContainer;

  /** The same view as chapterContainer, under the name the screens use. */
  public final BevelLinearLayout lock;

  @NonNull
  public final ShapeableImageView thumbImage;

  /** The same view as thumbImage, under the name the screens use. */
  public final ShapeableImageView lockMask;

  @NonNull
  public final TextView titleText;

  /** The same view as titleText, under the name the screens use. */
  public final TextView lockTip;

  @NonNull
  public final TextView timeText;

  /** The same view as timeText, under the name the screens use. */
  public final TextView subTitle;

  @NonNull
  public final TextView chapterText;

  /** The same view as chapterText, under the name the screens use. */
  public final TextView title;

  /**
   * Views arrive in the slot order chosen by the subclass. Every field is final and set only here.
   */
  protected StoryChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, BevelLinearLayout chapterContainer,
      ShapeableImageView thumbImage, TextView titleText, TextView timeText, TextView chapterText,
      LinearLayout unlockContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.cover = this.coverImage;
    this.chapterContainer = chapterContainer;
    this.lock = this.chapterContainer;
    this.thumbImage = thumbImage;
    this.lockMask = this.thumbImage;
    this.titleText = titleText;
    this.lockTip = this.titleText;
    this.timeText = timeText;
    this.subTitle = this.timeText;
    this.chapterText = chapterText;
    this.title = this.chapterText;
  }

  @NonNull
  public static StoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. With attachToRoot set, the inflated view is also added to
    // root.
    return ViewDataBinding.<StoryChapterBinding>inflateInternal(inflater, R.layout.item_beauty_story_chapter, root, attachToRoot, component);
  }
}
