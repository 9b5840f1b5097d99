// Stands in for the internal download library (base.net.download, not served): downloads a URL
// (http, https or file) into a file on a worker thread. The bytes go to "<file>.tmp", renamed to
// the file only when complete, so a cut-off download never looks finished. Listener calls come on
// the main thread, with the listener set at that time.
package base.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask {
    public interface Listener {
        void onProgress(DownloadTask task);

        void onStatusChanged(DownloadTask task);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELLED = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private volatile Listener listener;
    private volatile int state = STATE_IDLE;
    private volatile boolean cancelled;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public int getState() {
        return state;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        state = STATE_PENDING;
        setState(STATE_PENDING);
        new Thread(this::run, "DownloadTask").start();
    }

    public void cancel() {
        cancelled = true;
    }

    private void run() {
        if (file == null) {
            setState(STATE_FAILED);
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
            }
            setState(STATE_DOWNLOADING);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buf, 0, n);
                    post(l -> l.onProgress(this));
                }
            }
            if (cancelled) {
                tmp.delete();
                setState(STATE_CANCELLED);
                return;
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            setState(STATE_DONE);
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            setState(cancelled ? STATE_CANCELLED : STATE_FAILED);
        }
    }

    /** The state changes on the main thread, in order, just before the listener hears of it. */
    private void setState(int newState) {
        main.post(() -> {
            state = newState;
            Listener l = listener;
            if (l != null) {
                l.onStatusChanged(this);
            }
        });
    }

    private interface Call {
        void on(Listener l);
    }

    private void post(Call call) {
        main.post(() -> {
            Listener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }
}
