// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.callback, not served; its
// request and storage classes are in src/main/java): the app's own upgrade dialog.
package com.tencent.upgrade.callback;

public interface CustomDialogCallback {
    void onReceiveStrategy(String title, String content, String versionName, boolean isForce);
}
