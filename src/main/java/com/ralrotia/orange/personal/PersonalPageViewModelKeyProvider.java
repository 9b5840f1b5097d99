package com.ralrotia.orange.personal;

public final class PersonalPageViewModelKeyProvider implements e.a.a {
  public static String resolveViewModelKey() {
    // Returns the same string that PersonalPageViewModelKeys declares, after handing it to
    // c.a.c_2.c.
    String key = PersonalPageViewModelKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
