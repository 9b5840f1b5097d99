// Stands in for the internal biz-config library's provider (base.biz.config, not served): gives
// the router the business name that forms its URL scheme.
package base.biz.config;

public interface AppProvider {
    String getBizName();
}
