/*
 * Dagger factory for the BeautyStoryViewModel key string: get() delegates to the static method,
 * which reads the key from BeautyStoryViewModelKeys and throws if it is null.
 */
package com.ralrotia.orange.beautystory;

public final class BeautyStoryViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String getViewModelKey() {
    String key = BeautyStoryViewModelKeys.viewModelKey();
    // Ensures the provided key is not null
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
