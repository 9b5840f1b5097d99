// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.bean, not served; its request
// and storage classes are in src/main/java): the set-up options.
package com.tencent.upgrade.bean;

import com.tencent.upgrade.callback.CustomDialogCallback;

public class UpgradeConfig {
    public boolean autoCheckUpgrade;
    public boolean silenceMode;
    public boolean debugMode;
    public String userId = "";
    public String appId = "";
    public int currentBuildNo;
    public CustomDialogCallback customDialogCallback;
}
