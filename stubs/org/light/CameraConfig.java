// Stands in for the Light camera-effects SDK (org.light, native, not served): the camera input
// settings; it keeps what it is given.
package org.light;

import java.util.HashMap;
import java.util.Map;

public class CameraConfig {
    private final Map<String, String> data = new HashMap<>();

    public static CameraConfig make() {
        return new CameraConfig();
    }

    public void setConfigData(Map<String, String> values) {
        data.putAll(values);
    }

    public void setRenderSize(int width, int height) {
    }

    public void setLightAIModelPath(String path, String agent) {
        data.put(agent, path);
    }

    public void setCameraTexture(int texture, int width, int height) {
    }

    public void performFinalize() {
        data.clear();
    }
}
