// Stands in for the TAV video-editing SDK (com.tencent.tavkit.component, native, not served): the
// exporter. It runs on a worker thread and reports on the main thread: start, progress 0..1 and
// completion with the output path. It renders no frames: the output file is a copy of the
// composition's first media clip (the first clip with a file, in channel order). On a failure it
// asks the error interceptor whether to retry (retry count from 0) and otherwise reports the error
// with the session. It keeps the compositions it was given, in order, where a test can read them.
package com.tencent.tavkit.component;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tav.core.AssetExportSession;
import com.tencent.tav.core.ExportConfig;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class TAVExporter {
    public interface ExportListener {
        void onExportStart();

        void onExporting(float progress);

        void onExportCompleted(String outputPath);

        void onExportCancel();

        void onExportError(AssetExportSession session);
    }

    /** Error code of an export whose source could not be read or whose output could not be written. */
    public static final int ERR_IO = -1;

    public static final List<TAVComposition> exported = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private AssetExportSession.ErrorInterceptor errorInterceptor;
    private ExportListener listener;

    public void setErrorInterceptor(AssetExportSession.ErrorInterceptor interceptor) {
        errorInterceptor = interceptor;
    }

    public void setExportListener(ExportListener listener) {
        this.listener = listener;
    }

    public void export(final TAVComposition composition, final String outputPath, final ExportConfig config) {
        exported.add(composition);
        final ExportListener l = listener;
        final AssetExportSession.ErrorInterceptor interceptor = errorInterceptor;
        new Thread(() -> {
            AssetExportSession session = new AssetExportSession(config);
            post(() -> {
                if (l != null) {
                    l.onExportStart();
                }
            });
            for (int retry = 0; ; retry++) {
                try {
                    copy(sourceOf(composition), new File(outputPath), l);
                    post(() -> {
                        if (l != null) {
                            l.onExportCompleted(outputPath);
                        }
                    });
                    return;
                } catch (IOException e) {
                    session.setErrCode(ERR_IO);
                    if (interceptor == null || !interceptor.needRetry(session, retry)) {
                        post(() -> {
                            if (l != null) {
                                l.onExportError(session);
                            }
                        });
                        return;
                    }
                }
            }
        }, "TAVExporter").start();
    }

    private static File sourceOf(TAVComposition composition) throws IOException {
        for (List<TAVClip> channel : composition.getVideoChannels()) {
            for (TAVClip clip : channel) {
                if (clip.getResource() != null) {
                    return new File(clip.getResource().getPath());
                }
            }
        }
        throw new IOException("composition has no media clip");
    }

    private void copy(File source, File target, ExportListener l) throws IOException {
        long total = Math.max(1, source.length());
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File part = new File(target.getPath() + ".part");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                final float progress = Math.min(1f, done / (float) total);
                post(() -> {
                    if (l != null) {
                        l.onExporting(progress);
                    }
                });
            }
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + target);
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
