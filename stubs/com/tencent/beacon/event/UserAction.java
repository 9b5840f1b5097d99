// Stands in for the Beacon SDK's event-reporting settings (com.tencent.beacon.event, not served):
// it keeps the user id, app key and log switches; events themselves go through the app's own
// ReportSender.
package com.tencent.beacon.event;

public final class UserAction {
    private static volatile String userId = "";
    private static volatile String appKey = "";
    private static volatile boolean logAble;

    private UserAction() {
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setLogAble(boolean enable, boolean detail) {
        logAble = enable;
    }
}
