/*
 * Dagger factory that returns SharePageVMKeys' fixed key string, failing on null, from both
 * provideKey and get.
 */
package com.ralrotia.orange.share;

public final class SharePageVMKeyProvider implements dagger.internal.Factory<String> {
  /**
   * Returns the key to provide ViewModel on.
   */
  public static String provideKey() {
    String key = com.ralrotia.orange.share.SharePageVMKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideKey();
  }
}
