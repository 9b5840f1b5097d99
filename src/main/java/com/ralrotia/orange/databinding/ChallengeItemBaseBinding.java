/*
 * Declares the shared layout of a challenge list item binding. It exposes three views that callers
 * can reach directly, and holds the click handler and item view model that a subclass stores and
 * binds. The constructor passes the root and the local observable count on to ViewDataBinding.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.basic.ui.image.NBImageView;
import com.ralrotia.basic.ui.layout.NBFrameLayout;
import com.ralrotia.basic.ui.text.NBTextView;
import com.ralrotia.orange.sevenday.adapter.SevenDayItemClickHandler;
import com.ralrotia.orange.sevenday.viewmodel.SevenDayInfoItemVM;

public abstract class ChallengeItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final NBTextView btnAction;

  @Bindable
  protected SevenDayItemClickHandler presenter;

  @Bindable
  protected SevenDayInfoItemVM viewModel;

  protected ChallengeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NBFrameLayout bgContainer, NBImageView ivDebris, ImageView ivSelected,
      ImageView ivSelectedCursor, TextView tvBurning, TextView tvTitle, TextView tvSubtitle,
      TextView tvFatBurn, NBTextView btnAction, TextView tvIndChallenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnAction = btnAction;
  }
}
