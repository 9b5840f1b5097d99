// Stands in for the push service SDK (com.ralrotia.push, not in the project or any registry): an
// in-process push service. It keeps the bound account and the listeners; dispatch() delivers a
// message to them on the main thread, as a push arriving would.
package com.ralrotia.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final List<IPushMessageListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String account = "";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void bindAccount(String account) {
        this.account = account;
    }

    /** Unbinds the current account; the argument is not checked against it. */
    public synchronized void delAccount(String account) {
        this.account = "";
    }

    public synchronized String getAccount() {
        return account;
    }

    public void addPushMessageListener(IPushMessageListener listener) {
        listeners.add(listener);
    }

    /** Delivers a push message with these extras to every listener. */
    public void dispatch(final Bundle extras) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IPushMessageListener listener : listeners) {
                listener.onMessage(context, extras);
            }
        });
    }
}
