// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.network, not served; its
// request and storage classes are in src/main/java): builds the upgrade query: the app's id, user,
// build number and device, as JSON.
package com.tencent.upgrade.network;

import android.os.Build;

import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.core.UpgradeManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class HttpParamUtil {
    private HttpParamUtil() {
    }

    public static HttpPostParams getUpgradeParam(Map<String, String> extraHeaders) {
        UpgradeConfig config = UpgradeManager.getInstance().getConfig();
        Map<String, String> headers = new HashMap<>(extraHeaders);
        headers.put("Content-Type", "application/json");
        JSONObject body = new JSONObject();
        try {
            body.put("appId", config == null ? "" : config.appId);
            body.put("userId", config == null ? "" : config.userId);
            body.put("buildNo", config == null ? 0 : config.currentBuildNo);
            body.put("platform", "android");
            body.put("model", Build.MODEL);
            body.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new HttpPostParams(headers, body.toString());
    }
}
