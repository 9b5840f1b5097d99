/*
 * Queries an upgrade strategy over HTTP and reports the outcome through a callback. request builds
 * POST parameters from the extra headers collected so far and posts them to a debug or release
 * endpoint fixed at construction. On success it hands the response body to
 * handleUpdateStrategyResult, which parses it with Gson into a generic result wrapper and picks
 * the callback method. Headers must be set before request runs to be sent with it.
 */
package com.tencent.upgrade.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.UpgradeStrategyRequestCallback;
import com.tencent.upgrade.network.HttpParamUtil;
import com.tencent.upgrade.util.HttpUtil;
import com.tencent.upgrade.util.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询升级策略请求
 */
public class UpgradeRequest {

    private static final String TAG = "UpgradeRequest";
    /**
     * Grows across setExtraHeaders calls and is passed to HttpParamUtil on every request, so
     * headers added earlier are sent on later calls too.
     */
    private Map<String, String>                 extraHeaders = new HashMap<>();
    private boolean                             isDebug;

    /**
     * 如果处于debug环境下可以传true，使用debug配置，否则传false
     * @param isDebug 是否使用debug配置
     */
    public UpgradeRequest(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public UpgradeRequest() {
        isDebug = false;
    }

    private String getUrl() {
        return isDebug ? "https://dev.release.qq.com/gray/queryTactics" : "https://r.release.qq.com/gray/queryTactics";
    }

    public void request(final UpgradeStrategyRequestCallback callback) {
        String url = getUrl();
        HttpPostParams upgradeParam = HttpParamUtil.getUpgradeParam(extraHeaders);
        upgradeParam.print();
        HttpUtil.post(url, upgradeParam, new HttpUtil.Callback() {

            @Override
            public void onFail(int errorCode, String errorMsg) {
                LogUtil.e(TAG, "errorCode = " + errorCode + "  errorMsg = " + errorMsg);
                // Transport failures reach the caller only as this fixed message; the code and
                // detail go to the log alone.
                callback.onFail("请求失败");
            }

            @Override
            public void onSuccess(String result) {
                handleUpdateStrategyResult(callback, result);
            }
        });
    }

    private void handleUpdateStrategyResult(UpgradeStrategyRequestCallback callback, String result) {
        LogUtil.e(TAG, "result = " + result);
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // UpgradeStrategy for the data field instead of a plain map.
        Type type = new TypeToken<HttpResult<UpgradeStrategy>>(){}.getType();
        HttpResult<UpgradeStrategy> strategyResult = new Gson().fromJson(result, type);
        // A null parse result, as Gson gives for an empty body, or any nonzero code counts as no
        // strategy, so onFail is left to transport errors.
        if (strategyResult != null && strategyResult.getCode() == 0) {
            UpgradeStrategy upgradeStrategy = strategyResult.getData();
            // A strategy without apk basic info also counts as none, so onReceiveStrategy only
            // ever gets strategies that carry it.
            if (upgradeStrategy == null || upgradeStrategy.getApkBasicInfo() == null) {
                callback.onReceivedNoStrategy();
            } else {
                LogUtil.d(TAG, "get new strategy success, " + upgradeStrategy.toString());
                callback.onReceiveStrategy(upgradeStrategy);
            }
        } else {
            callback.onReceivedNoStrategy();
        }
    }

    /**
     * 设置额外http headers
     * @param headers 额外的headers
     */
    public void setExtraHeaders(Map<String, String> headers) {
        // Merges rather than replaces: a repeated key overwrites its old value and other earlier
        // keys stay.
        this.extraHeaders.putAll(headers);
    }

}
