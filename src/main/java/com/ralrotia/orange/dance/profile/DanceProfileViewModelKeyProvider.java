package com.ralrotia.orange.dance.profile;

public final class DanceProfileViewModelKeyProvider implements dagger.internal.Factory<String> {
  // Returns the view model key after the null check.
  public static String getDanceProfileViewModelKey() {
    // The key comes from DanceProfileViewModelModule, so both change together.
    String key = DanceProfileViewModelModule.provideDanceProfileViewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getDanceProfileViewModelKey();
  }
}
