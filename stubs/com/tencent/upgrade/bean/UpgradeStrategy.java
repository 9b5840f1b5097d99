// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.bean, not served; its request
// and storage classes are in src/main/java): an offered upgrade (JSON: title, content,
// forceUpgrade, apkBasicInfo).
package com.tencent.upgrade.bean;

public class UpgradeStrategy {
    private String title;
    private String content;
    private boolean forceUpgrade;
    private ApkBasicInfo apkBasicInfo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public ApkBasicInfo getApkBasicInfo() {
        return apkBasicInfo;
    }

    @Override
    public String toString() {
        return "UpgradeStrategy{title=" + title + ", forceUpgrade=" + forceUpgrade + ", " + apkBasicInfo + "}";
    }
}
