// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.bean, not served; its request
// and storage classes are in src/main/java): the offered build (JSON: versionName, buildNo,
// downloadUrl).
package com.tencent.upgrade.bean;

public class ApkBasicInfo {
    private String versionName;
    private int buildNo;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public int getBuildNo() {
        return buildNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "ApkBasicInfo{versionName=" + versionName + ", buildNo=" + buildNo + ", downloadUrl=" + downloadUrl + "}";
    }
}
