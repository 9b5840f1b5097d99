// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.bean, not served; its request
// and storage classes are in src/main/java): the upgrade server's reply envelope (JSON: code, msg,
// data).
package com.tencent.upgrade.bean;

public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
