package com.ralrotia.orange.personal;

public final class UserInfoViewModelKeyProvider implements e.a.a {
  public static String resolveViewModelKey() {
    // Returns the same string that UserInfoViewModelKeys declares, after handing it to c.a.c_2.c.
    String key = UserInfoViewModelKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
