// Stands in for the Tencent IM SDK (com.tencent.imsdk.v2, native, not served): the result of a
// call.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onError(int code, String desc);

    void onSuccess();
}
