// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.api, not served): the sender side,
// with fake receivers instead of a network. Receivers are the ones added with addReceiver (none by
// default); browsing, PIN and QR look-ups search them, a QR text naming a receiver by its uid.
// Every connect (from the device list too) is reported to the connect listener. Callbacks come on
// the main thread.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IServiceInfoParseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LelinkSourceSDK {
    public static final int DISCONNECT_BY_USER = 212000;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final List<LelinkServiceInfo> RECEIVERS = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean bound;
    private volatile IBrowseListener browseListener;
    private volatile IConnectListener connectListener;
    private volatile LelinkServiceInfo connected;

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

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        main.post(() -> listener.onBindCallback(true));
    }

    public void unBindSdk() {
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
        connected = null;
        if (l != null) {
            main.post(() -> l.onDisconnect(info, DISCONNECT_BY_USER, 0));
        }
    }

    public LelinkServiceInfo getConnectedService() {
        return connected;
    }
}
