/*
 * Abstract data binding for the record detail layout. It keeps typed references to the preview,
 * delete, save, share and list views, plus a bindable RecordDetailVM exposed through an abstract
 * setter and a getter. A subclass passes every view to the long positional constructor and
 * implements setViewModel. Callers obtain instances through the static inflate and bind factories,
 * all of which hand R.layout.record_detail_fragment to ViewDataBinding.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralrotia.basic.ui.layout.NBFrameLayout;
import com.ralrotia.basic.ui.layout.NBLinearLayout;
import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.R;
import com.ralrotia.orange.record.viewmodel.RecordDetailVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The binding for R.layout.record_detail_fragment, a day's dance records with the video preview;
 * it shows the RecordDetailVM (id 9).
 */
public abstract class RecordDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardVideoComposingContainer;

  /**
   * Typed NBFrameLayout, filled from the flPreviewLayout argument.
   */
  @NonNull
  public final NBFrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecordPreviewPlay;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final CircularProgressIndicator ivRecordVideoComposeProgress;

  /**
   * Declared as an ImageView and filled from the ivSetting argument.
   */
  @NonNull
  public final ImageView tvRecordPermission;

  @NonNull
  public final LinearLayout llDeleteContainer;

  /**
   * A plain View filled from the llDeleteEmpty argument, so only View methods are available on it.
   */
  @NonNull
  public final View btnCloseDelete;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout llRecordDelete;

  /**
   * Filled from the llRecordDeleteHistory argument.
   */
  @NonNull
  public final LinearLayout btnDeleteRecord;

  @NonNull
  public final LinearLayout llRecordSave;

  @NonNull
  public final LinearLayout llRecordShare;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so downloadLayout and contentLayout show or hide whole sets of views.
   */
  @NonNull
  public final Group downloadLayout;

  @NonNull
  public final Group contentLayout;

  /**
   * SmartRefreshLayout container that adds pull-to-refresh and load-more gestures.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecordList;

  /**
   * Declared as a TextView and filled from tvDeleteRecord; btnDeleteVideo likewise takes
   * tvDeleteVideo.
   */
  @NonNull
  public final TextView btnDeleteRecordData;

  @NonNull
  public final TextView btnDeleteVideo;

  @NonNull
  public final TextView tvRecordItemInfoDate;

  @NonNull
  public final TextView tvRecordItemInfoTotalCal;

  @NonNull
  public final TextView tvRecordItemInfoTotalDuration;

  @NonNull
  public final NBTextView tvRecordItemInfoVideoTime;

  @NonNull
  public final TextView saveText;

  /**
   * Filled from the tvRecordSetting argument.
   */
  @NonNull
  public final TextView tvRecordPermissionHint;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Bindable property behind getViewModel, for the subclass's setViewModel to assign.
   */
  @Bindable
  protected RecordDetailVM mViewModel;

  /**
   * Receives the views positionally, in the order declared here. Each field takes the argument
   * assigned to it below, which may carry a different name, so reordering the arguments silently
   * swaps views of the same type.
   */
  protected RecordDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPerviewContainer,
      CardView cardVideoComposingContainer,
      NBFrameLayout flPreviewLayout,
      ImageView ivBack,
      ImageView ivEmptyRecordData,
      ImageView ivRecordDelete,
      ImageView ivRecordDeleteHistory,
      ImageView ivRecordItemInfoTotalCal,
      ImageView ivRecordItemInfoTotalDuration,
      ImageView ivRecordPreviewPlay,
      ImageView saveIcon,
      ImageView ivRecordShare,
      CircularProgressIndicator ivRecordVideoComposeProgress,
      ImageView ivSetting,
      ConstraintLayout llBottomLayout,
      LinearLayout llDeleteContainer,
      View llDeleteEmpty,
      NBLinearLayout llEmptyLayout,
      LinearLayout emptyLayout,
      LinearLayout llRecordDelete,
      LinearLayout llRecordDeleteHistory,
      LinearLayout llRecordSave,
      LinearLayout llRecordShare,
      Guideline middleGuideLine,
      Group downloadLayout,
      View recordItemInfoDivider,
      Group contentLayout,
      Group recordSettingGroup,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvRecordList,
      RealtimeBlurView selectDeleteBg,
      TextView tvDeleteRecord,
      TextView tvDeleteVideo,
      TextView tvEmptyRecordData,
      TextView tvRecordDelete,
      TextView tvRecordDeleteHistory,
      TextView tvRecordItemInfoDate,
      TextView tvRecordItemInfoTotalCal,
      TextView tvRecordItemInfoTotalDuration,
      NBTextView tvRecordItemInfoVideoTime,
      TextView saveText,
      TextView tvRecordSetting,
      TextView tvRecordShare,
      TextView tvRecordTitle) {
    // Hands the component, the root and the count of observed fields to ViewDataBinding before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideoComposingContainer = cardVideoComposingContainer;
    this.flVideoContainer = flPreviewLayout;
    this.ivBack = ivBack;
    this.ivRecordPreviewPlay = ivRecordPreviewPlay;
    this.saveIcon = saveIcon;
    this.ivRecordVideoComposeProgress = ivRecordVideoComposeProgress;
    this.tvRecordPermission = ivSetting;
    this.llDeleteContainer = llDeleteContainer;
    this.btnCloseDelete = llDeleteEmpty;
    this.emptyLayout = emptyLayout;
    this.llRecordDelete = llRecordDelete;
    this.btnDeleteRecord = llRecordDeleteHistory;
    this.llRecordSave = llRecordSave;
    this.llRecordShare = llRecordShare;
    this.downloadLayout = downloadLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.rvRecordList = rvRecordList;
    this.btnDeleteRecordData = tvDeleteRecord;
    this.btnDeleteVideo = tvDeleteVideo;
    this.tvRecordItemInfoDate = tvRecordItemInfoDate;
    this.tvRecordItemInfoTotalCal = tvRecordItemInfoTotalCal;
    this.tvRecordItemInfoTotalDuration = tvRecordItemInfoTotalDuration;
    this.tvRecordItemInfoVideoTime = tvRecordItemInfoVideoTime;
    this.saveText = saveText;
    this.tvRecordPermissionHint = tvRecordSetting;
    this.tvRecordTitle = tvRecordTitle;
  }

  /**
   * Abstract; the subclass implements how the model is stored and bound.
   */
  public abstract void setViewModel(@Nullable RecordDetailVM viewModel);

  @Nullable
  public RecordDetailVM getViewModel() {
    // Returns mViewModel as stored, which is null until assigned.
    return mViewModel;
  }

  @NonNull
  public static RecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view joins it only when attachToRoot is true.
    return ViewDataBinding.<RecordDetailFragmentBinding>inflateInternal(inflater, R.layout.record_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view has no parent layout parameters.
    return ViewDataBinding.<RecordDetailFragmentBinding>inflateInternal(inflater, R.layout.record_detail_fragment, null, false, component);
  }

  public static RecordDetailFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the same layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (RecordDetailFragmentBinding)bind(component, view, R.layout.record_detail_fragment);
  }
}
