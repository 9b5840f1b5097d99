// Stands in for the internal report library's app-info interface (common.report.info, not served):
// what the app tells its libraries about itself. The app implements it (AppInfoProvider) and
// registers it with app.event.bus.AppEventBus.
package common.report.info;

public interface AppInfo {
    long getUID();
    String getSKey();
    String getIMEI();
    String getQIMEI();
    String getReleaseStage();
    String getEnvName();
    String getVersion();
    String getBuildType();
    String getChannel();
    String getAppKey();
    String getBranch();
}
