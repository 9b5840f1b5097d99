/*
 * Abstract binding for a layout showing one UserVideoItem. It holds the item in mVideoItem and a
 * ranking-tab text view, and leaves writing the item into views to subclasses through
 * setVideoItem.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.dance.singledance.UserVideoItem;

public abstract class SingleDanceBaseBinding extends ViewDataBinding {
  @Bindable
  protected UserVideoItem mVideoItem;

  @NonNull
  public final TextView unnameGlobalAllRankingTab;

  protected SingleDanceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unnameGlobalAllRankingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unnameGlobalAllRankingTab = unnameGlobalAllRankingTab;
  }

  /**
   * SingleDanceItemBinding implements this by storing the item, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setVideoItem(@Nullable UserVideoItem videoItem);

  @Nullable
  public UserVideoItem getVideoItem() {
    return mVideoItem;
  }

}
