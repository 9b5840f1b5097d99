// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.callback, not served; its
// request and storage classes are in src/main/java): the result of asking for an upgrade.
package com.tencent.upgrade.callback;

import com.tencent.upgrade.bean.UpgradeStrategy;

public interface UpgradeStrategyRequestCallback {
    void onFail(String message);

    void onReceivedNoStrategy();

    void onReceiveStrategy(UpgradeStrategy strategy);
}
