// Stands in for the Lelink casting SDK (com.hpplay.sdk.source.browse.api, not served): a receiver
// (TV) found on the network.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String uid;
    private final String name;
    private final String ip;
    private final int port;
    private final String pinCode;

    public LelinkServiceInfo(String uid, String name, String ip, int port, String pinCode) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
        this.port = port;
        this.pinCode = pinCode;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getPinCode() {
        return pinCode;
    }
}
