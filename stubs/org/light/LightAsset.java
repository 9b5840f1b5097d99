// Stands in for the Light camera-effects SDK (org.light, native, not served): an effect template
// loaded from a path.
package org.light;

public class LightAsset {
    public final String path;

    private LightAsset(String path) {
        this.path = path;
    }

    public static LightAsset Load(String path, int flags) {
        return new LightAsset(path);
    }

    public void performFinalize() {
    }
}
