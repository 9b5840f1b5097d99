package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.beautystory.list.BeautyStoryEpisodeUiBean;

public abstract class BeautyStoryEpisodeBinding extends ViewDataBinding {
  @Bindable
  protected BeautyStoryEpisodeUiBean item;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  /** The same view as title, under the name the screens use. */
  public final TextView episodeInfo;

  @NonNull
  public final TextView subTitle;

  /** The same view as subTitle, under the name the screens use. */
  public final TextView episodeName;


  /**
   * A constraint Group; visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group lockGroup;

  /** The same view as lockGroup, under the name the screens use. */
  public final Group levelGroup;

  @NonNull
  public final ImageView lockIcon;

  /** The same view as lockIcon, under the name the screens use. */
  public final ImageView levelIcon;


  @NonNull
  public final TextView lockTip;

  /** The same view as lockTip, under the name the screens use. */
  public final TextView levelScore;

  @NonNull
  public final ImageView lockMask;

  /**
   * Views are positional. Swapping two ImageView arguments still compiles but exposes the wrong
   * view under a field name.
   */
  protected BeautyStoryEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title, TextView subTitle, Group lockGroup, ImageView lockIcon,
      ImageView lockImage, TextView lockTip, ImageView lockMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.episodeInfo = this.title;
    this.subTitle = subTitle;
    this.episodeName = this.subTitle;
    this.lockGroup = lockGroup;
    this.levelGroup = this.lockGroup;
    this.lockIcon = lockIcon;
    this.levelIcon = this.lockIcon;
    this.lockTip = lockTip;
    this.levelScore = this.lockTip;
    this.lockMask = lockMask;
  }

  @NonNull
  public static BeautyStoryEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BeautyStoryEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_beauty_story_episode; attachToRoot follows LayoutInflater rules.
    return inflateInternal(inflater, R.layout.item_beauty_story_episode, root, attachToRoot, bindingComponent);
  }
}
