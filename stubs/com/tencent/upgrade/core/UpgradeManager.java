// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.core, not served; its request
// and storage classes are in src/main/java): the entry point. With autoCheckUpgrade set, init asks
// the upgrade server (through the project's UpgradeRequest, reached by name so these stand-ins
// compile without it) and hands an offered upgrade to the app's dialog callback on the main thread;
// startDownload fetches the offered APK into the app's cache (upgrade/<versionName>.apk).
package com.tencent.upgrade.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import base.net.download.DownloadTask;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.UpgradeStrategyRequestCallback;
import com.tencent.upgrade.util.LogUtil;

import java.io.File;

public class UpgradeManager {
    private static final String TAG = "UpgradeManager";
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile UpgradeConfig config;
    private volatile Context context;
    private volatile UpgradeStrategy strategy;
    private DownloadTask download;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public UpgradeConfig getConfig() {
        return config;
    }

    public void init(Context context, UpgradeConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        if (config.autoCheckUpgrade) {
            checkUpgrade();
        }
    }

    private void checkUpgrade() {
        UpgradeStrategyRequestCallback callback = new UpgradeStrategyRequestCallback() {
            @Override
            public void onFail(String message) {
                LogUtil.e(TAG, "check failed: " + message);
            }

            @Override
            public void onReceivedNoStrategy() {
                LogUtil.d(TAG, "no upgrade");
            }

            @Override
            public void onReceiveStrategy(UpgradeStrategy offered) {
                strategy = offered;
                UpgradeConfig c = config;
                if (c.customDialogCallback != null && !c.silenceMode) {
                    main.post(() -> c.customDialogCallback.onReceiveStrategy(offered.getTitle(),
                            offered.getContent(), offered.getApkBasicInfo().getVersionName(),
                            offered.isForceUpgrade()));
                }
            }
        };
        try {
            Class<?> request = Class.forName("com.tencent.upgrade.request.UpgradeRequest");
            Object instance = request.getConstructor(boolean.class).newInstance(config.debugMode);
            request.getMethod("request", UpgradeStrategyRequestCallback.class).invoke(instance, callback);
        } catch (ReflectiveOperationException e) {
            callback.onFail(String.valueOf(e));
        }
    }

    public synchronized void startDownload() {
        UpgradeStrategy offered = strategy;
        if (offered == null || context == null || download != null) {
            return;
        }
        ApkBasicInfo apk = offered.getApkBasicInfo();
        File file = new File(new File(context.getCacheDir(), "upgrade"), apk.getVersionName() + ".apk");
        download = new DownloadTask(apk.getDownloadUrl(), file);
        download.setListener(new DownloadTask.Listener() {
            @Override
            public void onProgress(DownloadTask task) {
            }

            @Override
            public void onStatusChanged(DownloadTask task) {
                int state = task.getState();
                if (state == DownloadTask.STATE_DONE || state == DownloadTask.STATE_FAILED
                        || state == DownloadTask.STATE_CANCELLED) {
                    LogUtil.d(TAG, "download " + state + ": " + task.getFile());
                    synchronized (UpgradeManager.this) {
                        download = null;
                    }
                }
            }
        });
        download.start();
    }
}
