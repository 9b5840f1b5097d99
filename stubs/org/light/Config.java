// Stands in for the Light camera-effects SDK (org.light, native, not served): the config key names.
package org.light;

public class Config {
    public enum ConfigKeys {
        ResourceDir("resource_dir");

        private final String key;

        ConfigKeys(String key) {
            this.key = key;
        }

        public String value() {
            return key;
        }
    }
}
