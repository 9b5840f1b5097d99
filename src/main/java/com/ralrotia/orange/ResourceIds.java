package com.ralrotia.orange;

/**
 * Holds attribute id arrays of one and three entries (ascending, as obtainStyledAttributes needs).
 */
public final class ResourceIds {
  public static final int[] singleAttrIds = {
    R.attr.pagScaleMode
  };

  public static final int[] tripleAttrIds = {
    R.attr.uiCornerRadius, R.attr.uiStrokeColor, R.attr.uiStrokeWidth
  };
}
