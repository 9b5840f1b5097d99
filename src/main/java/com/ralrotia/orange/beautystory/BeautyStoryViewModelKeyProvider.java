package com.ralrotia.orange.beautystory;

public final class BeautyStoryViewModelKeyProvider implements e.a.a {
  /**
   * Returns the string literal from BeautyStoryViewModelKeys, so the key is never null.
   */
  public static String getViewModelKey() {
    String key = BeautyStoryViewModelKeys.viewModelKey();
    // Ensures the provided key is not null
    c.a.c_2.c(key);
    return key;
  }
}
