package com.ralrotia.orange.personal.viewmodel;

public final class PersonalEditInfoVMKeyProvider implements e.a.a {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    // Hands out the same string as PersonalEditInfoVMKeys, so the two stay in step.
    String key = com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVMKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
