/*
 * Dagger factory that returns SevenDayVMKeys' fixed key string, failing on null, from both the
 * static provideKey and get.
 */
package com.ralrotia.orange.sevenday.viewmodel;

public final class SevenDayVMKeyProvider implements dagger.internal.Factory<String> {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    String key = com.ralrotia.orange.sevenday.viewmodel.SevenDayVMKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKey();
  }
}
