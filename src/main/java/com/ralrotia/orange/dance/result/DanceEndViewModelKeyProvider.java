package com.ralrotia.orange.dance.result;

public final class DanceEndViewModelKeyProvider implements e.a.a {
  // Returns the view model key after the null check.
  public static String getDanceEndViewModelKey() {
    // The key comes from DanceEndViewModelModule, so both change together.
    String key = DanceEndViewModelModule.provideDanceEndViewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
