package com.ralrotia.orange;

/**
 * The binding property ids of this module, as data binding generates them; the numbers are the
 * ones DataBinderMapperImpl's InnerBrLookup names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int courseBean = 2;

  public static final int fragment = 3;

  public static final int item = 4;

  public static final int itemEvent = 5;

  public static final int menuView = 6;

  public static final int personalPageVM = 7;

  public static final int userInfoVM = 8;

  public static final int viewModel = 9;
}
