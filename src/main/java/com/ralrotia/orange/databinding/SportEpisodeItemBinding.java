package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;

/**
 * This is the binding for R.layout.item_sport_episode. It has no variables, only view references.
 */
public abstract class SportEpisodeItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final Group groupLayout;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView rankText;

  /**
   * rankText holds the view passed as playedCountSv, not a view with a rank-like name. topicIcon,
   * playImage, llTopics, goodCountSv and lastText are accepted but never kept, so callers cannot
   * reach them here.
   */
  protected SportEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView timeText, ImageView coverImage,
      View topicIcon, Group groupLayout, ImageView playImage, View llTopics, ImageView statusImage,
      TextView scoreText, TextView playedCountSv, TextView goodCountSv, TextView lastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.coverImage = coverImage;
    this.groupLayout = groupLayout;
    this.statusImage = statusImage;
    this.scoreText = scoreText;
    this.rankText = playedCountSv;
  }

  @NonNull
  public static SportEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes item_sport_episode binds to this class.
    return ((SportEpisodeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_episode, root, attachToRoot, component));
  }
}
