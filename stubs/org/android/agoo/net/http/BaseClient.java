// Stand-in for the agoo SDK's HTTP client: get sends an HTTP GET on a worker thread and reports the
// answer to the callback on that thread (2xx: onSuccess with the body; else onFailure).
package org.android.agoo.net.http;

import android.content.Context;

import org.android.agoo.mtop.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseClient {

    public void get(Context context, final String url, final Response params, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?")
                            + params.toQueryString()).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int status = conn.getResponseCode();
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    String body = in == null ? "" : read(in);
                    conn.disconnect();
                    if (status >= 200 && status < 300) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(new IOException("HTTP " + status), status, body);
                    }
                } catch (Throwable t) {
                    callback.onFailure(t, null, null);
                }
            }
        }, "agoo-http").start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
