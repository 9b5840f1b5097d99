package com.ralrotia.orange.personal;

public final class PersonalPageViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String resolveViewModelKey() {
    // Returns the same string that PersonalPageViewModelKeys declares, after handing it to
    // Preconditions.checkNotNullFromProvides.
    String key = PersonalPageViewModelKeys.viewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
