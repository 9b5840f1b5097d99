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
import com.ralrotia.orange.beautystory.list.EpisodeUiBean;

public abstract class BeautyStoryEpisodeBinding extends ViewDataBinding {
  @Bindable
  protected EpisodeUiBean item;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;


  /**
   * A constraint Group; visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group lockGroup;

  @NonNull
  public final ImageView lockIcon;


  @NonNull
  public final TextView lockTip;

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
    this.subTitle = subTitle;
    this.lockGroup = lockGroup;
    this.lockIcon = lockIcon;
    this.lockTip = lockTip;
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
