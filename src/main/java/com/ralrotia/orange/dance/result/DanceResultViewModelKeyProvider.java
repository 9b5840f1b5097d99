package com.ralrotia.orange.dance.result;

public final class DanceResultViewModelKeyProvider implements dagger.internal.Factory<String> {
  // Returns the view model key after the null check.
  public static String getDanceResultViewModelKey() {
    // The key comes from DanceResultViewModelModule, so both change together.
    String key = DanceResultViewModelModule.provideDanceResultViewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getDanceResultViewModelKey();
  }
}
