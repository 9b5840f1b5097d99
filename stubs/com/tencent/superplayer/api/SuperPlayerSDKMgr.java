// Stands in for the SuperPlayer SDK's set-up entry (com.tencent.superplayer.api, not served): it
// keeps the device info, app id, cache folder and log listener it is given.
package com.tencent.superplayer.api;

import android.content.Context;

public final class SuperPlayerSDKMgr {
    public interface ILogListener {
        int d(String tag, String msg);

        int e(String tag, String msg);

        int i(String tag, String msg);

        int v(String tag, String msg);

        int w(String tag, String msg);
    }

    private static volatile ILogListener logListener;
    private static volatile String cacheDir;
    private static volatile int appId;
    private static volatile String[] deviceInfo = new String[0];

    private SuperPlayerSDKMgr() {
    }

    public static void setDeviceInfo(String model, String brand, String manufacturer, String osVersion, String board) {
        deviceInfo = new String[] {model, brand, manufacturer, osVersion, board};
    }

    public static void initSDK(Context context, int platformId, String cachePath, Object config) {
        appId = platformId;
        cacheDir = cachePath;
    }

    public static void setOnLogListener(ILogListener listener) {
        logListener = listener;
    }

    static void log(String msg) {
        ILogListener l = logListener;
        if (l != null) {
            l.i("SuperPlayer", msg);
        }
    }
}
