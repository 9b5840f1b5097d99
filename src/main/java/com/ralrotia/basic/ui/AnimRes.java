/*
 * Holds the animation resource ids applied when an activity opens or closes.
 */
package com.ralrotia.basic.ui;

public final class AnimRes {
    public static final int enterAnim = R.anim.activity_enter;
    public static final int exitAnim = R.anim.activity_exit;
}
