// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.bean, not served; its request
// and storage classes are in src/main/java): a POST request's headers and JSON body.
package com.tencent.upgrade.bean;

import com.tencent.upgrade.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpPostParams {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final String body;

    public HttpPostParams(Map<String, String> headers, String body) {
        this.headers.putAll(headers);
        this.body = body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    public void print() {
        LogUtil.d("HttpPostParams", "headers=" + headers + " body=" + body);
    }
}
