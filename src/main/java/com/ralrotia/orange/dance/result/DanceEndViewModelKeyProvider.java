package com.ralrotia.orange.dance.result;

public final class DanceEndViewModelKeyProvider implements dagger.internal.Factory<String> {
  // Returns the view model key after the null check.
  public static String getDanceEndViewModelKey() {
    // The key comes from DanceEndViewModelModule, so both change together.
    String key = DanceEndViewModelModule.provideDanceEndViewModelKey();
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return getDanceEndViewModelKey();
  }
}
