package com.ralrotia.orange.share;

public final class SharePageVMKeyProvider implements e.a.a {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    // Hands out the same string as SharePageVMKeys, so the two stay in step.
    String key = com.ralrotia.orange.share.SharePageVMKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
