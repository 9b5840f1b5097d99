/*
 * Dagger factory that returns RecordDetailVMKeys' fixed key string, failing on null, from both the
 * static provideKey and get.
 */
package com.ralrotia.orange.record.viewmodel;

public final class RecordDetailVMKeyProvider implements dagger.internal.Factory<String> {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    String key = com.ralrotia.orange.record.viewmodel.RecordDetailVMKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKey();
  }
}
