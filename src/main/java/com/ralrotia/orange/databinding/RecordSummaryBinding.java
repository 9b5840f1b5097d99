package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.image.NBImageView;
import com.ralrotia.basic.ui.layout.NBLinearLayout;
import com.ralrotia.orange.dancesettle.event.RecordSummaryClickHandler;
import com.ralrotia.orange.record.viewmodel.RecordListItemViewModel;

/**
 * Holds the views of a record summary. The two bindable fields are set by subclasses.
 */
public abstract class RecordSummaryBinding extends ViewDataBinding {
  @NonNull
  public final NBImageView coverImage;

  @NonNull
  public final NBLinearLayout actionPanel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RecordListItemViewModel recordViewModel;

  @Bindable
  protected RecordSummaryClickHandler clickHandler;

  protected RecordSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBox, NBImageView coverImage, ImageView ivShare, ImageView ivTaskComplement,
      ImageView ivTaskPending, NBLinearLayout actionPanel, NBLinearLayout bottomBar,
      View coverMask, TextView courseTitle, TextView createTime, TextView recordPlayCount) {
    // Fields take parameters with other names: countText gets recordPlayCount, timeText gets
    // createTime, and titleText gets courseTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.actionPanel = actionPanel;
    this.countText = recordPlayCount;
    this.timeText = createTime;
    this.titleText = courseTitle;
  }
}
