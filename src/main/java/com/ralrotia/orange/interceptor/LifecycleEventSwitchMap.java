/*
 * Maps each Lifecycle.Event to a fixed int label, so code can branch on that label instead of on
 * the event's ordinal.
 */
package com.ralrotia.orange.interceptor;

import androidx.lifecycle.Lifecycle;

/**
 * Switch lookup table for {@link Lifecycle.Event} values.
 */
public final class LifecycleEventSwitchMap {
  /**
   * Sized by the enum's constant count and indexed by ordinal. A constant not set below keeps 0;
   * for example, ON_PAUSE's slot holds 3.
   */
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

  static {
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_START.ordinal()] = 5;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 6;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_ANY.ordinal()] = 7;
  }
}
