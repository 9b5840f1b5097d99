package com.ralrotia.orange.dance.grilteam;

public final class GirlTeamViewModelKeyProvider implements dagger.internal.Factory<String> {
  public static String provideViewModelKey() {
    String key = GirlTeamViewModelKey.viewModelKey();
    // The key goes through Preconditions.checkNotNullFromProvides, then comes back as the same string.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provideViewModelKey();
  }
}
