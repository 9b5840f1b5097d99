// Stands in for the internal app-info registry (app.event.bus, not served): the application
// registers its AppInfo here at start; BaseInfo (under its several package names) and
// base.biz.config.AppEventBus read it back.
package app.event.bus;

import common.report.info.AppInfo;

public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();
    private volatile AppInfo appInfo;

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(AppInfo info) {
        appInfo = info;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
