// Stands in for the Beacon SDK's device id (com.tencent.beacon.qimei, not served): a value holder.
package com.tencent.beacon.qimei;

public class Qimei {
    private final String qimeiNew;

    public Qimei(String qimeiNew) {
        this.qimeiNew = qimeiNew;
    }

    public String getQimeiNew() {
        return qimeiNew;
    }
}
