// Stands in for the video-edit engine (video.edit.engine, not served): the app only detaches its
// listener and releases it, so the stand-in holds nothing.
package video.edit.engine;

public class ComposeEngine {
    public interface Listener {
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
