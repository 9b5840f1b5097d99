package com.ralrotia.orange.record.viewmodel;

public final class RecordPermissionSettingVMKeyProvider implements e.a.a {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    // Hands out the same string as RecordPermissionSettingVMKeys, so the two stay in step.
    String key = com.ralrotia.orange.record.viewmodel.RecordPermissionSettingVMKeys.viewModelKey();
    c.a.c_2.c(key);
    return key;
  }
}
