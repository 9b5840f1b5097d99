package com.ralrotia.orange.dance.profile;

public final class DanceProfileViewModelKeyProvider implements e.a.a {
  // Returns the view model key after the null check.
  public static String getDanceProfileViewModelKey() {
    // The key comes from DanceProfileViewModelModule, so both change together.
    String key = DanceProfileViewModelModule.provideDanceProfileViewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
