/*
 * Dagger factory that yields the fixed key string from PersonalEditInfoVMKeys, failing on null,
 * through either the static provideKey or get.
 */
package com.ralrotia.orange.personal.viewmodel;

public final class PersonalEditInfoVMKeyProvider implements dagger.internal.Factory<String> {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    String key = com.ralrotia.orange.personal.viewmodel.PersonalEditInfoVMKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKey();
  }
}
