// Stands in for the Light SDK's log settings (org.light.utils, native, not served).
package org.light.utils;

public final class LightLogUtil {
    private static int minPriority;

    private LightLogUtil() {
    }

    public static void init() {
    }

    public static void setMinPriority(int priority) {
        minPriority = priority;
    }
}
