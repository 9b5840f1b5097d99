package com.ralrotia.orange.sevenday.viewmodel;

public final class SevenDayVMKeyProvider implements e.a.a {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    // Hands out the same string as SevenDayVMKeys, so the two stay in step.
    String key = com.ralrotia.orange.sevenday.viewmodel.SevenDayVMKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
