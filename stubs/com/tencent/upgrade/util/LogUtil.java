// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.util, not served; its request
// and storage classes are in src/main/java): logging.
package com.tencent.upgrade.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
