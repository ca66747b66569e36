// Stand-in for the agoo SDK's MTOP request helper: signs a request with the app secret and builds
// the parameters that BaseClient.get sends.
package org.android.agoo.mtop;

import android.content.Context;

import org.android.agoo.net.http.Response;

import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestUtil {

    /**
     * Adds appKey and a timestamp t, then sign = hex HMAC-SHA256, keyed with appSecret, of the
     * sorted "name=value" pairs joined by '&'. Throws when appSecret is null.
     */
    public static void sign(Request request, String appKey, String appSecret) throws Exception {
        request.putParam("appKey", appKey);
        request.putParam("t", String.valueOf(System.currentTimeMillis()));
        request.getParams().remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : request.getParams().entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appSecret.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        request.putParam("sign", hex.toString());
    }

    public static Response build(Context context, Request request) {
        Response response = new Response();
        for (Map.Entry<String, String> e : request.getParams().entrySet()) {
            response.put(e.getKey(), e.getValue());
        }
        return response;
    }
}
