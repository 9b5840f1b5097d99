/*
 * Writes the given AppInitializer into the target application's initTask field.
 */
package com.ralrotia.orange.base;

public final class ApplicationInitializer {
  public static void setInitTask(ThisApplication injectedTarget, AppInitializer initTask) {
    injectedTarget.initTask = initTask;
  }
}
