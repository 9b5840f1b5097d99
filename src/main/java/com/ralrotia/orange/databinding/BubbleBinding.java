package com.ralrotia.orange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrotia.basic.ui.layout.BubbleView;

import java.util.Objects;

/**
 * A view binding for a layout whose root is a {@link com.ralrotia.basic.ui.layout.BubbleView}.
 */
public final class BubbleBinding implements ViewBinding {
  @NonNull
  private final BubbleView root;

  @NonNull
  public final BubbleView bubbleView;

  /** The same view as bubbleView, under the name the screens use. */
  @NonNull
  public final BubbleView bvCommissionInfo;

  private BubbleBinding(@NonNull BubbleView root, @NonNull BubbleView bubbleView) {
    this.root = root;
    this.bubbleView = bubbleView;
    this.bvCommissionInfo = bubbleView;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return root;
  }

  @NonNull
  public static BubbleBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument.
    Objects.requireNonNull(rootView, "rootView");
    // The root must itself be a BubbleView, or the cast throws ClassCastException.
    BubbleView bubbleView = (BubbleView) rootView;

    // Root and bubbleView are the same view object.
    return new BubbleBinding((BubbleView) rootView, bubbleView);
  }
}
