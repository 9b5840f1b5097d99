/*
 * Holds the toast layout's root LinearLayout and its single TextView, which bind finds by id.
 */
package com.ralrotia.orange.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrotia.orange.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    TextView toastText = (TextView) rootView.findViewById(R.id.toast_text);
    // A missing view fails at once with a NullPointerException that names the resource id, instead
    // of yielding a binding with a null field.
    if (toastText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toast_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so passing any other view type throws ClassCastException.
    return new ToastBinding((LinearLayout) rootView, toastText);
  }
}
