/*
 * Abstract binding base for a record result layout. It keeps a title view and two text views in
 * public fields. It declares bindable fields for an item-state click handler and a record view
 * model, with no setters or getters of its own.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.record.viewmodel.RecordCourseItemViewModel;
import com.ralrotia.orange.dancesettle.event.RecordDetailClickHandler;

public abstract class RecordResultBinding extends ViewDataBinding {

  @NonNull
  public final com.ralrotia.basic.ui.text.NBTextView layoutTitle;

  @NonNull
  public final android.widget.TextView tvChoose;

  @NonNull
  public final android.widget.TextView tvTime;

  @Bindable
  protected RecordDetailClickHandler mItemState;

  @Bindable
  protected RecordCourseItemViewModel mRecordViewModel;

protected RecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount
, com.ralrotia.basic.ui.text.NBTextView titleView, TextView timeText, TextView scoreText
) {super(_bindingComponent, _root, _localFieldCount
);
// Parameter and field names differ: timeText is stored as tvChoose and scoreText as tvTime.
this.layoutTitle = titleView;
this.tvChoose = timeText;
this.tvTime = scoreText;
}
}
