// Stands in for the SuperPlayer SDK's media player (com.tencent.superplayer.api, native, not
// served): a player driven by the clock instead of a decoder. Opening reads the media (a local
// path, file:// or http(s) URL) on a worker thread, leaves it in the save path when one was given
// (an existing save file is used as the cache), takes the duration from the MP4 header and then
// reports prepared on the main thread. Playing advances the position with the uptime clock times
// the speed ratio; at the end it loops or reports completion. No picture or sound is produced.
package com.tencent.superplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class ClockPlayer implements ISuperPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onReachedEnd;

    private OnVideoPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnVideoFrameOutputListener frameListener;
    private boolean loop;
    private float speed = 1f;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long durationMs;
    private long basePositionMs;
    private long baseClockMs;
    private int openCount;

    @Override
    public void openMediaPlayer(Context context, final SuperPlayerVideoInfo info, final long startPositionMs) {
        final int open = ++openCount;
        prepared = false;
        new Thread(() -> {
            long duration;
            try {
                duration = readDuration(mediaFile(info));
            } catch (IOException e) {
                SuperPlayerSDKMgr.log("open failed: " + info.url + " " + e);
                return;
            }
            final long d = duration;
            main.post(() -> {
                if (released || open != openCount) {
                    return;
                }
                durationMs = d;
                basePositionMs = Math.min(startPositionMs, d);
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onVideoPrepared(this);
                }
            });
        }, "ClockPlayer-open").start();
    }

    /** The file holding the media: the save path (filled from the URL if still missing) or a temp copy. */
    private static File mediaFile(SuperPlayerVideoInfo info) throws IOException {
        File target = info.savePath != null ? new File(info.savePath) : null;
        if (target != null && target.length() > 0) {
            return target;
        }
        if (target == null) {
            File local = localFile(info.url);
            if (local != null) {
                return local;
            }
            target = File.createTempFile("superplayer", ".mp4");
            target.deleteOnExit();
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File part = new File(target.getPath() + ".part");
        try (InputStream in = open(info.url); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    private static File localFile(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("file://")) {
            return new File(url.substring("file://".length()));
        }
        return url.startsWith("/") ? new File(url) : null;
    }

    private static InputStream open(String url) throws IOException {
        File local = localFile(url);
        if (local != null) {
            return new FileInputStream(local);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        if (connection.getResponseCode() / 100 != 2) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    /** Duration in ms from the MP4 movie header (moov/mvhd); 0 when the file has none. */
    static long readDuration(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            return findMvhd(raf, 0, raf.length());
        }
    }

    private static long findMvhd(RandomAccessFile raf, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            raf.seek(pos);
            long size = raf.readInt() & 0xffffffffL;
            int type = raf.readInt();
            int header = 8;
            if (size == 1) {
                size = raf.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return 0;
            }
            if (type == 0x6d6f6f76) { // moov
                return findMvhd(raf, pos + header, Math.min(end, pos + size));
            }
            if (type == 0x6d766864) { // mvhd
                int version = raf.readUnsignedByte();
                raf.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    raf.skipBytes(16);
                    timescale = raf.readInt() & 0xffffffffL;
                    duration = raf.readLong();
                } else {
                    raf.skipBytes(8);
                    timescale = raf.readInt() & 0xffffffffL;
                    duration = raf.readInt() & 0xffffffffL;
                }
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnVideoFrameOutputListener(OnVideoFrameOutputListener listener) {
        // The listener is only stored: this stub never calls it, since it decodes nothing, while a
        // decoding player passes decoded frames to it.
        frameListener = listener;
    }

    @Override
    public void setPlaySpeedRatio(float ratio) {
        if (ratio <= 0) {
            return;
        }
        if (playing) {
            basePositionMs = getCurrentPositionMs();
            baseClockMs = SystemClock.uptimeMillis();
        }
        speed = ratio;
        scheduleEnd();
    }

    @Override
    public void setLoopback(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void onPrePlayViewShow() {
    }

    @Override
    public void start() {
        if (!prepared || playing || released) {
            return;
        }
        if (basePositionMs >= durationMs) {
            basePositionMs = 0;
        }
        playing = true;
        baseClockMs = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (!playing) {
            return;
        }
        basePositionMs = getCurrentPositionMs();
        playing = false;
        main.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        basePositionMs = 0;
        prepared = false;
    }

    @Override
    public void release() {
        stop();
        released = true;
        preparedListener = null;
        completionListener = null;
        frameListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public long getCurrentPositionMs() {
        if (!playing) {
            return basePositionMs;
        }
        long elapsed = (long) ((SystemClock.uptimeMillis() - baseClockMs) * speed);
        return Math.min(durationMs, basePositionMs + elapsed);
    }

    private void scheduleEnd() {
        main.removeCallbacks(completion);
        if (playing) {
            long remaining = (long) Math.ceil((durationMs - basePositionMs) / speed);
            main.postAtTime(completion, baseClockMs + Math.max(0, remaining));
        }
    }

    private void onReachedEnd() {
        if (!playing) {
            return;
        }
        if (loop && durationMs > 0) {
            basePositionMs = 0;
            baseClockMs = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        playing = false;
        basePositionMs = durationMs;
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }
}
