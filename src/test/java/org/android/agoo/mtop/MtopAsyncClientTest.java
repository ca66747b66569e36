/*
 * Checks MtopAsyncClient against a JDK HttpServer on a free local port. The first test confirms
 * that the request carries appKey, the request parameters and a sign. That sign must equal the
 * lowercase hex HMAC-SHA256, keyed with the app secret, of every other query parameter sorted by
 * name and joined as name=value with "&". The second test shows that without a secret the callback
 * reports a failure and nothing reaches the server. The callback records the body or the error and
 * releases a latch, so the test thread can wait for the asynchronous answer.
 */
package org.android.agoo.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class MtopAsyncClientTest {

    private HttpServer server;
    /**
     * Atomic references, because the server handler and the callback set them on threads other
     * than the test's.
     */
    private final AtomicReference<String> receivedQuery = new AtomicReference<>();
    private final CountDownLatch done = new CountDownLatch(1);
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(String content) {
            body.set(content);
            done.countDown();
        }

        @Override
        public void onFailure(Throwable error, Integer status, String content) {
            failure.set(error);
            done.countDown();
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which client() reads back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mtop", exchange -> {
            // The raw query keeps its percent-encoding, so the test decodes it itself through Uri.
            receivedQuery.set(exchange.getRequestURI().getRawQuery());
            byte[] answer = "{\"ret\":\"SUCCESS\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MtopAsyncClient client(String appSecret) {
        MtopAsyncClient client = new MtopAsyncClient();
        client.setAppKey("key1");
        client.setAppSecret(appSecret);
        // The API name is given as a full URL that points at the local server.
        client.setApiName("http://127.0.0.1:" + server.getAddress().getPort() + "/mtop");
        return client;
    }

    @Test
    public void requestSendsTheSignedRequestAndReportsTheAnswer() throws Exception {
        Request request = new Request();
        // The space in "d 1" checks that the value is encoded on the way and decodes back
        // unchanged.
        request.putParam("deviceId", "d 1");

        client("secret1").request(RuntimeEnvironment.getApplication(), request, callback);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(failure.get());
        assertEquals("{\"ret\":\"SUCCESS\"}", body.get());

        // A placeholder host lets Uri parse the received query string.
        Uri sent = Uri.parse("http://x/?" + receivedQuery.get());
        assertEquals("key1", sent.getQueryParameter("appKey"));
        assertEquals("d 1", sent.getQueryParameter("deviceId"));
        // A TreeMap sorts the names, so the rebuilt text follows name order whatever order the
        // client sent.
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : sent.getQueryParameterNames()) {
            if (!name.equals("sign")) {
                signed.put(name, sent.getQueryParameter(name));
            }
        }
        StringBuilder text = new StringBuilder();
        for (String name : signed.keySet()) {
            // Joins the decoded values, for example "appKey=key1" then "&deviceId=d 1" among the
            // others.
            text.append(text.length() > 0 ? "&" : "").append(name).append('=').append(signed.get(name));
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("secret1".getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes("UTF-8"))) {
            // "b & 0xff" stops sign extension, so each byte gives exactly two hex digits.
            hex.append(String.format("%02x", b & 0xff));
        }
        assertEquals(hex.toString(), sent.getQueryParameter("sign"));
    }

    @Test
    public void requestWithoutAppSecretFailsBeforeSending() throws Exception {
        client(null).request(RuntimeEnvironment.getApplication(), new Request(), callback);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(failure.get());
        assertNull(body.get());
        // A null query proves the server never received a request.
        assertNull(receivedQuery.get());
    }
}
