// Stands in for the upgrade SDK's missing part (com.tencent.upgrade.util, not served; its request
// and storage classes are in src/main/java): a JSON POST on a worker thread. The system property
// upgrade.server (e.g. http://127.0.0.1:8080) replaces the scheme and host of the URLs the SDK
// names.
package com.tencent.upgrade.util;

import com.tencent.upgrade.bean.HttpPostParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpUtil {
    public interface Callback {
        void onFail(int errorCode, String errorMsg);

        void onSuccess(String result);
    }

    private HttpUtil() {
    }

    static String resolve(String url) {
        String server = System.getProperty("upgrade.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    public static void post(final String url, final HttpPostParams params, final Callback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBody().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    callback.onFail(code, connection.getResponseMessage());
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        bytes.write(buf, 0, n);
                    }
                }
                callback.onSuccess(bytes.toString("UTF-8"));
            } catch (IOException | RuntimeException e) {
                callback.onFail(-1, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "UpgradeHttp").start();
    }
}
