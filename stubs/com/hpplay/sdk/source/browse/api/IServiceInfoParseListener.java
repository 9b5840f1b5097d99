// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.browse.api, not served): the result
// of finding a receiver by PIN or QR code.
package com.hpplay.sdk.source.browse.api;

public interface IServiceInfoParseListener {
    int PARSE_SUCCESS = 1;
    int PARSE_FAILED = 0;

    void onParseResult(int resultCode, LelinkServiceInfo info);
}
