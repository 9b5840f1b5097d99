/*
 * Click listener fixed to one position, so a single callback can serve many views and still learn
 * which index was clicked.
 */
package com.ralrotia.orange.listener;

import android.view.View;

/**
 * 按钮点击回调，返回点击的index。
 */

public final class PositionClickListener implements View.OnClickListener {
  public interface ItemClickCallback {
    void onItemClick(final int position, final View v);
  }

  final ItemClickCallback callback;

  final int position;

  /**
   * Both values are fixed for the listener's life. Build a new listener when a view's position
   * changes, for example when a row is reused.
   */
  public PositionClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Passes the position captured at construction, not one read at click time. A null callback
    // throws NullPointerException here on the first click.
    callback.onItemClick(this.position, v);
  }
}
