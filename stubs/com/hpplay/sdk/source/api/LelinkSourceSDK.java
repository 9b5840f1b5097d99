// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.api, not served): the sender side,
// with fake receivers instead of a network. Receivers are the ones added with addReceiver (none by
// default); browsing, PIN and QR look-ups search them, a QR text naming a receiver by its uid.
// Every connect (from the device list too) is reported to the connect listener. Callbacks come on
// the main thread. Mirroring runs the project's screen-capture encoder (VideoEncoder with its
// VideoEncoderThread, sized by EncodeSizeUtils) and hands its output to the connected receiver's
// screen; the screen capture itself (MediaProjection drawing into the encoder's input surface) is
// stood in for by a feeder that queues one blank screen image a frame into the encoder's input.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.modulelinker.api.ModuleLinker;
import com.hpplay.component.screencapture.encode.EncodeSizeUtils;
import com.hpplay.component.screencapture.encode.VideoEncoder;
import com.hpplay.component.screencapture.encode.VideoEncoderThread;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IServiceInfoParseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Simulates the sender side against receivers kept in a static list, so connect and the PIN and QR
 * look-ups succeed only for entries added with addReceiver, and only after bindSdk. startMirror
 * and stopPlay lock this object, so at most one encoder, encoder thread and feeder thread exist at
 * a time. The feeder keeps running until stopPlay clears the feeder field. Listener callbacks are
 * posted to the main looper rather than called inline.
 */
public class LelinkSourceSDK {
    public static final int DISCONNECT_BY_USER = 212000;
    public static final int MIRROR_ERROR_ENCODER = 211001;

    /** What a receiver got of a mirror: codec config packets and frames. */
    public static class ReceiverScreen implements IScreenCaptureCallbackListener {
        public final AtomicInteger configs = new AtomicInteger();
        public final AtomicInteger frames = new AtomicInteger();
        public volatile int width;
        public volatile int height;

        @Override
        public void onStart(int type) {
        }

        @Override
        public void onStop(int type) {
        }

        @Override
        public void onVideoDataCallback(ByteBuffer data, int width, int height, int type, long pts) {
            this.width = width;
            this.height = height;
            (type == 7 ? configs : frames).incrementAndGet();
        }
    }

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final List<LelinkServiceInfo> RECEIVERS = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean bound;
    private volatile IBrowseListener browseListener;
    private volatile IConnectListener connectListener;
    private volatile LelinkServiceInfo connected;
    private volatile ILelinkPlayerListener playListener;
    private volatile ReceiverScreen screen;
    private VideoEncoder encoder;
    private VideoEncoderThread encoderThread;
    private Thread feeder;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** A receiver that answers on the network from now on. */
    public static void addReceiver(LelinkServiceInfo info) {
        RECEIVERS.add(info);
    }

    public static void clearReceivers() {
        RECEIVERS.clear();
    }

    /**
     * appId and appSecret are ignored and the listener always gets true, unlike the real SDK,
     * which binds through its service and can report failure.
     */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        main.post(() -> listener.onBindCallback(true));
    }

    public void unBindSdk() {
        stopPlay();
        bound = false;
        connected = null;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse() {
        final IBrowseListener l = browseListener;
        if (l == null) {
            return;
        }
        final List<LelinkServiceInfo> found = new ArrayList<>(RECEIVERS);
        main.post(() -> l.onBrowse(bound ? IBrowseListener.BROWSE_SUCCESS : IBrowseListener.BROWSE_FAILED, found));
    }

    /**
     * Empty body: each startBrowse answers once with a copy of the receiver list, so there is no
     * ongoing search to stop.
     */
    public void stopBrowse() {
    }

    public void addPinCodeToLelinkServiceInfo(String pinCode, IServiceInfoParseListener listener) {
        LelinkServiceInfo match = null;
        for (LelinkServiceInfo info : RECEIVERS) {
            if (info.getPinCode() != null && info.getPinCode().equals(pinCode)) {
                match = info;
            }
        }
        report(match, listener);
    }

    public void addQRCodeToLelinkServiceInfo(String qrText, IServiceInfoParseListener listener) {
        LelinkServiceInfo match = null;
        for (LelinkServiceInfo info : RECEIVERS) {
            if (qrText != null && info.getUid() != null && qrText.contains(info.getUid())) {
                match = info;
            }
        }
        report(match, listener);
    }

    private void report(final LelinkServiceInfo match, final IServiceInfoParseListener listener) {
        main.post(() -> listener.onParseResult(bound && match != null
                ? IServiceInfoParseListener.PARSE_SUCCESS : IServiceInfoParseListener.PARSE_FAILED,
                bound ? match : null));
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    /**
     * A receiver that was never added, or any connect before bindSdk, is reported through
     * onDisconnect with what and extra both 0 rather than through a separate connect-failure
     * callback.
     */
    public void connect(final LelinkServiceInfo info) {
        final IConnectListener l = connectListener;
        final boolean reachable = bound && info != null && RECEIVERS.contains(info);
        if (reachable) {
            connected = info;
        }
        if (l != null) {
            main.post(() -> {
                if (reachable) {
                    l.onConnect(info, 0);
                } else {
                    l.onDisconnect(info, 0, 0);
                }
            });
        }
    }

    public void disConnect(final LelinkServiceInfo info) {
        final IConnectListener l = connectListener;
        if (connected == null || connected != info) {
            return;
        }
        stopPlay();
        connected = null;
        if (l != null) {
            main.post(() -> l.onDisconnect(info, DISCONNECT_BY_USER, 0));
        }
    }

    public LelinkServiceInfo getConnectedService() {
        return connected;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /** The connected receiver's screen while mirroring, else null. */
    public ReceiverScreen getReceiverScreen() {
        return screen;
    }

    public synchronized void startMirror(Context context) {
        final ILelinkPlayerListener l = playListener;
        if (connected == null || encoder != null) {
            return;
        }
        ModuleLinker.getInstance().setContext(context);
        EncodeSizeUtils.setSinkSize(1920, 1080, false);
        EncodeSizeUtils.updateScreenSize();
        int[] size = EncodeSizeUtils.calculateEncodeSize(EncodeSizeUtils.isPortrait(), MediaFormat.MIMETYPE_VIDEO_AVC);
        VideoEncoder started = new VideoEncoder();
        if (!started.initEncoder(size[0], size[1], 4 * 1024 * 1024, 30, 5, MediaFormat.MIMETYPE_VIDEO_AVC, false, null)) {
            started.stopCapture();
            if (l != null) {
                main.post(() -> l.onError(MIRROR_ERROR_ENCODER, 0));
            }
            return;
        }
        encoder = started;
        screen = new ReceiverScreen();
        encoderThread = new VideoEncoderThread(screen, started, new Handler(Looper.getMainLooper(), msg -> {
            stopPlay();
            return true;
        }));
        encoderThread.start();
        feeder = new Thread(() -> feed(started), "MirrorCapture");
        feeder.start();
        if (l != null) {
            main.post(l::onStart);
        }
    }

    private void feed(VideoEncoder target) {
        MediaCodec codec = target.codec;
        byte[] image = new byte[target.width * target.height * 3 / 2];
        try {
            for (long frame = 0; feeder == Thread.currentThread(); frame++) {
                int index = codec.dequeueInputBuffer(target.frameIntervalUs);
                if (index >= 0) {
                    ByteBuffer in = codec.getInputBuffer(index);
                    int length = Math.min(image.length, in.remaining());
                    in.put(image, 0, length);
                    codec.queueInputBuffer(index, 0, length, frame * target.frameIntervalUs, 0);
                }
                Thread.sleep(target.frameIntervalUs / 1000);
            }
        } catch (InterruptedException | RuntimeException e) {
            // the capture ends with the mirror
        }
    }

    public void stopPlay() {
        final ILelinkPlayerListener l = playListener;
        synchronized (this) {
            if (encoder == null) {
                return;
            }
            Thread f = feeder;
            feeder = null;
            f.interrupt();
            encoderThread.pause();
            encoderThread.quit();
            try {
                f.join(1000);
                encoderThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            encoder.stopCapture();
            encoder = null;
            encoderThread = null;
            screen = null;
        }
        if (l != null) {
            main.post(l::onStop);
        }
    }
}
