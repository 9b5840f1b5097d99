/*
 * Abstract binding for the unlock episode layout that exposes an icon and two text views and holds
 * a bindable BeautyNewEpisodeViewModel. Inflation goes through inflateInternal with
 * R.layout.beauty_unlock_episode_fragment, and the three-argument overload supplies
 * DataBindingUtil's default component. Setting the model is left to the concrete subclass.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.beauty.BeautyNewEpisodeViewModel;

public abstract class UnlockEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected BeautyNewEpisodeViewModel viewModel;

  protected UnlockEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDelta, ImageView iconImage, TextView titleText, TextView subtitleText,
      ImageView videoMark, TextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so each concrete binding for this layout supplies its own setter.
   */
  public abstract void setViewModel(@Nullable BeautyNewEpisodeViewModel viewModel);

  @Nullable
  public BeautyNewEpisodeViewModel getViewModel() {
    // Returns the field as it stands, which is null until something assigns it.
    return viewModel;
  }

  @NonNull
  public static UnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockEpisodeBinding>inflateInternal(inflater, R.layout.beauty_unlock_episode_fragment, root, attachToRoot, component);
  }
}
