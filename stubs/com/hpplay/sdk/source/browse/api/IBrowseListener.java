// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.browse.api, not served): the device-
// search result.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;
    int BROWSE_FAILED = 0;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
