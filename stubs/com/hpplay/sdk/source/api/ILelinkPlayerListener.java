// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.api, not served): mirror (play)
// progress on the receiver.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onStart();

    void onStop();

    void onError(int what, int extra);
}
