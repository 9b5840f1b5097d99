package com.ralrotia.orange.dance.grilteam;

public final class GirlTeamViewModelKeyProvider implements e.a.a {
  public static String provideViewModelKey() {
    String key = GirlTeamViewModelKey.viewModelKey();
    // The key goes through c.a.c_2.c, then comes back as the same string.
    c.a.c_2.c(key);
    return (String)key;
  }
}
