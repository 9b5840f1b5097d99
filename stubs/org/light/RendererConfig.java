// Stands in for the Light camera-effects SDK (org.light, native, not served): the renderer settings
// (its resource folder).
package org.light;

public class RendererConfig {
    public final String resourceDir;

    public RendererConfig(String resourceDir) {
        this.resourceDir = resourceDir;
    }
}
