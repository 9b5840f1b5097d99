package com.ralrotia.orange;

/**
 * Holds attribute id arrays of one and three entries as raw ints.
 */
public final class ResourceIds {
  public static final int[] singleAttrIds = {
    2130969309
  };

  public static final int[] tripleAttrIds = {
    2130968833, 2130969705, 2130969706
  };
}
