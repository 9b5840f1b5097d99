package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.basic.ui.layout.BubbleView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.uiview.SevenMedalView;

/**
 * This is the binding for R.layout.dialog_seven_day. It has no variables, only view references.
 */
public abstract class SevenDayDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final BubbleView bubbleView;

  /** The same view as bubbleView, under the name the screens use. */
  public final BubbleView layoutBottomHint;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final SevenMedalView medalView;
  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView, under the name the screens use. */
  public final RecyclerView rvInfoList;
  @NonNull
  public final TextView titleText;

  /** The same view as titleText, under the name the screens use. */
  public final TextView tvBottomHintButton;
  @NonNull
  public final TextView subtitleText;

  /** The same view as subtitleText, under the name the screens use. */
  public final TextView tvBottomHintContent;
  @NonNull
  public final TextView dayText;

  /** The same view as dayText, under the name the screens use. */
  public final TextView tvCountdownTime;
  @NonNull
  public final TextView rewardText;

  /** The same view as rewardText, under the name the screens use. */
  public final TextView tvShowTime;

  /**
   * Views arrive in constructor order, and several are stored under other names. btnSevenDayAdd
   * becomes contentLayout, sevenDayMedald becomes medalView, sevenDayContent becomes subtitleText,
   * sevenDayNum becomes dayText, and textView becomes rewardText. unusedImage, ivLine and
   * sevenDayFrame are dropped.
   */
  protected SevenDayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView unusedImage, ImageView ivClose, ImageView ivLine, BubbleView bubbleView,
      ConstraintLayout btnSevenDayAdd, LinearLayout sevenDayFrame, SevenMedalView sevenDayMedald,
      RecyclerView sevenDayRecyclerView, TextView sevenDayTitle, TextView sevenDayContent,
      TextView sevenDayNum, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.bubbleView = bubbleView;
    this.layoutBottomHint = this.bubbleView;
    this.contentLayout = btnSevenDayAdd;
    this.medalView = sevenDayMedald;
    this.recyclerView = sevenDayRecyclerView;
    this.rvInfoList = this.recyclerView;
    this.titleText = sevenDayTitle;
    this.tvBottomHintButton = this.titleText;
    this.subtitleText = sevenDayContent;
    this.tvBottomHintContent = this.subtitleText;
    this.dayText = sevenDayNum;
    this.tvCountdownTime = this.dayText;
    this.rewardText = textView;
    this.tvShowTime = this.rewardText;
  }

  @NonNull
  public static SevenDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SevenDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes dialog_seven_day binds to this class.
    return ((SevenDayDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seven_day, root, attachToRoot, component));
  }
}
