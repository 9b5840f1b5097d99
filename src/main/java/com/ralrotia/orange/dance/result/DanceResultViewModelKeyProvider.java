package com.ralrotia.orange.dance.result;

public final class DanceResultViewModelKeyProvider implements e.a.a {
  // Returns the view model key after the null check.
  public static String getDanceResultViewModelKey() {
    // The key comes from DanceResultViewModelModule, so both change together.
    String key = DanceResultViewModelModule.provideDanceResultViewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
