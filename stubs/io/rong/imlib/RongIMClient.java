// Stand-in for RongCloud's IM client (RongIMClient): a small client of the IM server in the backend
// stand-in, whose base URL is the system property "rong.server" (e.g. http://127.0.0.1:PORT/im/).
// Form POSTs on one background thread; answers {"success","errorCode","errorMsg","data"} are
// handled on the main looper. While connected, the same thread asks the server every two seconds for
// the unread count: a rise tells the unread listener and the open conversation, a newer session of
// the same user elsewhere ends this one as kicked offline.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        NETWORK_ERROR, SERVER_ERROR, KICKED_OFFLINE
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the IM user id. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told on the main looper when messages to the connected user arrived. */
    public interface OnReceiveMessageListener {
        void onReceived();
    }

    /** Main-looper handling of an answer; json is null when the server could not be reached. */
    private interface Answer {
        void on(JSONObject json);
    }

    private static final ScheduledExecutorService NETWORK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "rong-im");
        t.setDaemon(true);
        return t;
    });

    private static volatile RongIMClient connected;
    private static boolean polling;
    private static ConnectionStatusListener statusListener;
    private static RongIM.OnReceiveUnreadCountChangedListener unreadListener;
    private static OnReceiveMessageListener receiveListener;

    private final String userId;
    private final String session;
    private int unread;

    private RongIMClient(String userId, String session) {
        this.userId = userId;
        this.session = session;
    }

    /** Forgets the connection and the listeners (a new application starts from here). */
    public static void reset() {
        connected = null;
        statusListener = null;
        unreadListener = null;
        receiveListener = null;
    }

    /** The connected client, or null until a connect succeeded (and after being kicked). */
    public static RongIMClient connectedClient() {
        return connected;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveUnreadCountChangedListener(RongIM.OnReceiveUnreadCountChangedListener listener) {
        unreadListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void connect(String token, final ConnectCallback callback) {
        request("connect", json -> {
            if (json == null) {
                callback.onError(ErrorCode.NETWORK_ERROR);
            } else if (json.optBoolean("success")) {
                JSONObject data = json.optJSONObject("data");
                connected = new RongIMClient(data.optString("userId"), data.optString("session"));
                if (statusListener != null) {
                    statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(connected.userId);
                connected.refreshUnreadCount();
                if (!polling) {
                    polling = true;
                    NETWORK.scheduleWithFixedDelay(() -> {
                        RongIMClient client = connected;
                        if (client != null) {
                            client.refreshUnreadCount();
                        }
                    }, 2, 2, TimeUnit.SECONDS);
                }
            } else if ("token_incorrect".equals(json.optString("errorCode"))) {
                callback.onTokenIncorrect();
            } else {
                callback.onError(ErrorCode.SERVER_ERROR);
            }
        }, "token", token == null ? "" : token);
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Ends this connection: nothing is asked or told for it any more. */
    public void logout() {
        if (connected == this) {
            connected = null;
        }
    }

    public void sendMessage(String targetId, MessageContent content, final ResultCallback<Message> callback) {
        call("send", json -> {
            callback.onSuccess(Message.fromJson(json.optJSONObject("data")));
            refreshUnreadCount();
        }, callback, "targetId", targetId, "type", content.getType(), "content", content.encode());
    }

    /** The private conversation with targetId, oldest first; the server marks it read. */
    public void getHistoryMessages(String targetId, final ResultCallback<List<Message>> callback) {
        call("messages", json -> {
            JSONArray data = json.optJSONArray("data");
            List<Message> messages = new ArrayList<Message>();
            for (int i = 0; data != null && i < data.length(); i++) {
                messages.add(Message.fromJson(data.optJSONObject(i)));
            }
            callback.onSuccess(messages);
            refreshUnreadCount();
        }, callback, "targetId", targetId);
    }

    /** Tells the listeners when the unread count changed; a rise means messages arrived. */
    private void refreshUnreadCount() {
        call("unread", json -> {
            int count = json.optInt("data");
            if (connected != this || count == unread) {
                return;
            }
            boolean arrived = count > unread;
            unread = count;
            if (unreadListener != null) {
                unreadListener.onMessageIncreased(count);
            }
            if (arrived && receiveListener != null) {
                receiveListener.onReceived();
            }
        }, null);
    }

    /** A call with this client's session; "kicked" ends the connection and tells the status listener. */
    private void call(String path, final Answer onSuccess, final ResultCallback<?> callback, String... params) {
        String[] all = new String[params.length + 2];
        all[0] = "session";
        all[1] = session;
        System.arraycopy(params, 0, all, 2, params.length);
        request(path, json -> {
            if (json != null && json.optBoolean("success")) {
                onSuccess.on(json);
                return;
            }
            ErrorCode code = ErrorCode.NETWORK_ERROR;
            if (json != null && "kicked".equals(json.optString("errorCode"))) {
                code = ErrorCode.KICKED_OFFLINE;
                if (connected == this) {
                    connected = null;
                    if (statusListener != null) {
                        statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                    }
                }
            } else if (json != null) {
                code = ErrorCode.SERVER_ERROR;
            }
            if (callback != null) {
                callback.onError(code);
            }
        }, all);
    }

    private static void request(final String path, final Answer answer, final String... params) {
        NETWORK.execute(() -> {
            JSONObject json;
            try {
                json = new JSONObject(post(path, params));
            } catch (Exception e) {
                json = null;
            }
            final JSONObject result = json;
            new Handler(Looper.getMainLooper()).post(() -> answer.on(result));
        });
    }

    private static String post(String path, String... params) throws IOException {
        String base = System.getProperty("rong.server");
        if (base == null) {
            throw new IOException("system property rong.server is not set");
        }
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            if (i > 0) {
                form.append('&');
            }
            form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = conn.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        conn.disconnect();
        return body.toString("UTF-8");
    }
}
