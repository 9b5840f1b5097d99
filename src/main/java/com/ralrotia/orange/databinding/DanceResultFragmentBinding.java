/*
 * Abstract binding for the dance result page that keeps fifteen of its views (buttons, score icon
 * and text lines), a scoreLevel alias of the icon and a bindable DanceResultViewModel slot. The
 * protected constructor receives every view in the layout in fixed order but stores only those
 * fifteen. A concrete subclass implements setViewModel and the bind, and the static inflate and
 * bind overloads all pass the layout resource to ViewDataBinding.
 */
package com.ralrotia.orange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.orange.R;
import com.ralrotia.orange.dance.result.DanceResultViewModel;

/**
 * The binding for R.layout.dance_result_fragment, the score page after a dance; its views show
 * the DanceResultViewModel (id 9).
 */
public abstract class DanceResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView againButton;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView tip1Text;

  @NonNull
  public final TextView tip3Text;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tip2Text;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView countdownText;

  /** The same view as iconImage, under the name the screens use. */
  @NonNull
  public final ImageView scoreLevel;

  /**
   * Named without the m prefix used in other bindings here; the subclass's setter writes it and
   * getViewModel reads it.
   */
  @Bindable
  protected DanceResultViewModel viewModel;

  /**
   * Only fifteen of the twenty-four view arguments get fields; views such as constraintLayout,
   * textView27 or view2 can only be reached through the root. Since most of the parameters are
   * TextViews, a reordered call still compiles.
   */
  protected DanceResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout,
      ImageView backButton,
      ImageView iconImage,
      TextView infoText,
      TextView shareButton,
      TextView saveButton,
      TextView hintText,
      TextView againButton,
      TextView extraText,
      TextView textView27,
      TextView textView28,
      TextView textView29,
      TextView tip1Text,
      TextView tip3Text,
      TextView nextText,
      TextView textView33,
      TextView textView34,
      TextView labelText,
      TextView textView36,
      TextView tip2Text,
      TextView textView38,
      TextView bottomText,
      TextView countdownText,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.againButton = againButton;
    this.extraText = extraText;
    this.tip1Text = tip1Text;
    this.tip3Text = tip3Text;
    this.nextText = nextText;
    this.labelText = labelText;
    this.tip2Text = tip2Text;
    this.bottomText = bottomText;
    this.countdownText = countdownText;
    // Must come after iconImage is assigned, so that scoreLevel and iconImage are the same view
    // and either name can be used.
    this.scoreLevel = this.iconImage;
  }

  /**
   * The subclass has to store the model in the viewModel field for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable DanceResultViewModel viewModel);

  @Nullable
  public DanceResultViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DanceResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DanceResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating with a container and attachToRoot false is the usual fragment case, where root
    // only supplies layout parameters.
    return ViewDataBinding.<DanceResultFragmentBinding>inflateInternal(inflater, R.layout.dance_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DanceResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DanceResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree; the caller adds the root view itself.
    return ViewDataBinding.<DanceResultFragmentBinding>inflateInternal(inflater, R.layout.dance_result_fragment, null, false, component);
  }

  public static DanceResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DanceResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this same layout.
    return (DanceResultFragmentBinding)bind(component, view, R.layout.dance_result_fragment);
  }
}
