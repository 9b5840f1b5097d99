// Stands in for the internal biz-config library's registry (base.biz.config, not served). It is the
// same registry as app.event.bus.AppEventBus: the provider answers from the AppInfo registered
// there, the business name being the app's build type; null while nothing is registered.
package base.biz.config;

import common.report.info.AppInfo;

public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public AppProvider getProvider() {
        final AppInfo info = app.event.bus.AppEventBus.getInstance().getAppInfo();
        if (info == null) {
            return null;
        }
        return info::getBuildType;
    }
}
