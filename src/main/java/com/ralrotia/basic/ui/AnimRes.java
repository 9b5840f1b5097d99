package com.ralrotia.basic.ui;

/**
 * Transition resource IDs passed to overridePendingTransition by BaseActivity.
 */
public final class AnimRes {
    public static final int enterAnim = 2130771982;
    public static final int exitAnim = 2130771983;
}
