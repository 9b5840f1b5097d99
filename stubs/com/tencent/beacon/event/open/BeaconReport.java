// Stands in for the Beacon reporting SDK (com.tencent.beacon.event.open, not served). It keeps the
// device fields the app hands it and makes the device id (qimei) locally: a name-based UUID of the
// device fields, so the same device always gets the same id. No network.
package com.tencent.beacon.event.open;

import android.os.Build;

import com.tencent.beacon.qimei.IAsyncQimeiListener;
import com.tencent.beacon.qimei.Qimei;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    private boolean collectProcessInfo;
    private String androidId = "";
    private String imei = "";
    private String imei2 = "";
    private String model = "";
    private String imsi = "";

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public synchronized void setCollectProcessInfo(boolean collect) {
        collectProcessInfo = collect;
    }

    public synchronized void setAndroidID(String value) {
        androidId = value == null ? "" : value;
    }

    public synchronized void setImei(String value) {
        imei = value == null ? "" : value;
    }

    public synchronized void setImei2(String value) {
        imei2 = value == null ? "" : value;
    }

    public synchronized void setModel(String value) {
        model = value == null ? "" : value;
    }

    public synchronized void setImsi(String value) {
        imsi = value == null ? "" : value;
    }

    public void getQimei(IAsyncQimeiListener listener) {
        String seed;
        synchronized (this) {
            seed = androidId + "|" + imei + "|" + imei2 + "|" + imsi + "|"
                    + (model.isEmpty() ? Build.MODEL : model) + "|" + Build.FINGERPRINT;
        }
        String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        listener.onQimeiDispatch(new Qimei(id));
    }
}
