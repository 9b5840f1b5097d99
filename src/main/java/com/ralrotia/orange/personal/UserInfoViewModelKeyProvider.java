package com.ralrotia.orange.personal;

public final class UserInfoViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String resolveViewModelKey() {
    // Returns the same string that UserInfoViewModelKeys declares, after handing it to Preconditions.checkNotNullFromProvides.
    String key = UserInfoViewModelKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
