// Stands in for the QQ open SDK (com.tencent.tauth, not served): keeps the privacy-consent flag
// the app sets; nothing here talks to QQ.
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
