// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.api, not served): the result of
// setting the SDK up.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
