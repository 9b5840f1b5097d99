// Stands in for the RQD crash-report SDK (com.tencent.feedback.eup, not served): hands the device
// fields on to the served Bugly crash reporter, which has the same calls.
package com.tencent.feedback.eup;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void setDeviceModel(Context context, String model) {
        com.tencent.bugly.crashreport.CrashReport.setDeviceModel(context, model);
    }

    public static void setDeviceId(Context context, String id) {
        com.tencent.bugly.crashreport.CrashReport.setDeviceId(context, id);
    }
}
