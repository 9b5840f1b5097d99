// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): an in-process IM
// service with no server. Set-up and sign-in succeed (sign-in needs set-up and a user id);
// listeners are kept. The deliver*/kickOffline/expireUserSig calls stand for what the IM server
// would push to a signed-in user: they reach the listeners on the calling thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private volatile V2TIMGroupListener groupListener;
    private volatile boolean initialized;
    private volatile int sdkAppId;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        sdkAppId = sdkAppID;
        initialized = true;
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (userID == null || userID.isEmpty() || userSig == null) {
            callback.onError(ERR_INVALID_PARAMETERS, "invalid userID or userSig");
        } else {
            loginUser = userID;
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.add(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** A custom one-to-one message for the signed-in user; false when nobody is signed in. */
    public boolean deliverC2CCustomMessage(String msgID, String senderID, byte[] data) {
        if (loginUser == null) {
            return false;
        }
        for (V2TIMSimpleMsgListener l : msgListeners) {
            l.onRecvC2CCustomMessage(msgID, new V2TIMUserInfo(senderID), data);
        }
        return true;
    }

    /** Custom data the server pushes to a group; false when nobody is signed in. */
    public boolean deliverGroupRESTCustomData(String groupID, byte[] data) {
        V2TIMGroupListener l = groupListener;
        if (loginUser == null || l == null) {
            return false;
        }
        l.onReceiveRESTCustomData(groupID, data);
        return true;
    }

    /** The account signed in elsewhere: the user is signed out here. */
    public void kickOffline() {
        loginUser = null;
        for (V2TIMSDKListener l : sdkListeners) {
            l.onKickedOffline();
        }
    }

    /** The sign-in ticket ran out. */
    public void expireUserSig() {
        loginUser = null;
        for (V2TIMSDKListener l : sdkListeners) {
            l.onUserSigExpired();
        }
    }
}
