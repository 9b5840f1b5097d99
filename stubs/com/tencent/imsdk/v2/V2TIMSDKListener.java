// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): connection and
// account events (no-op defaults).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
