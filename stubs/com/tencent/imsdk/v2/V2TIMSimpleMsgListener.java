// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): incoming simple
// messages (no-op defaults).
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
