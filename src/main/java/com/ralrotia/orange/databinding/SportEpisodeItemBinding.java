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

  /** The same view as titleText, under the name the screens use. */
  public final TextView coachName;
  @NonNull
  public final TextView subtitleText;

  /** The same view as subtitleText, under the name the screens use. */
  public final TextView courseInfo;
  @NonNull
  public final TextView timeText;

  /** The same view as timeText, under the name the screens use. */
  public final TextView courseName;
  @NonNull
  public final ImageView coverImage;

  /** The same view as coverImage, under the name the screens use. */
  public final ImageView cover;
  @NonNull
  public final Group groupLayout;

  /** The same view as groupLayout, under the name the screens use. */
  public final Group lockGroup;
  @NonNull
  public final ImageView statusImage;

  /** The same view as statusImage, under the name the screens use. */
  public final ImageView menu;
  @NonNull
  public final TextView scoreText;

  /** The same view as scoreText, under the name the screens use. */
  public final TextView playerTag;
  @NonNull
  public final TextView rankText;

  /** The same view as rankText, under the name the screens use. */
  public final TextView reportBtn;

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
    this.coachName = this.titleText;
    this.subtitleText = subtitleText;
    this.courseInfo = this.subtitleText;
    this.timeText = timeText;
    this.courseName = this.timeText;
    this.coverImage = coverImage;
    this.cover = this.coverImage;
    this.groupLayout = groupLayout;
    this.lockGroup = this.groupLayout;
    this.statusImage = statusImage;
    this.menu = this.statusImage;
    this.scoreText = scoreText;
    this.playerTag = this.scoreText;
    this.rankText = playedCountSv;
    this.reportBtn = this.rankText;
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
