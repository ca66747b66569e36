// Stands in for the app's REST server (rootUrl + "bespeakServices/..."), the IM server (rootUrl + "im/...") and the web
// pages the app opens (wapUrl = rootUrl + "wap/...").
// In-memory state, seeded from /backend/seed.json; started from tests or by main() (README).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** A refused request: answered with success false and this code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("-1", msg);
    }

    /** One call: its form fields (query fields too) and, for multipart, its uploaded file. */
    static class Call {
        final Map<String, String> f = new HashMap<>();
        byte[] file;
        String fileName;
        String fileType;

        String p(String key) {
            String v = f.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String key, String what) {
            String v = p(key);
            if (v == null) throw fail(what + "不能为空");
            return v;
        }
    }

    interface Endpoint {
        Object answer(Call c);
    }

    static final Gson GSON = new Gson();
    private static final Gson WITH_NULLS = new GsonBuilder().serializeNulls().create();

    final Store store;
    final PaymentGateway gateway = new PaymentGateway();
    final ImServer im = new ImServer();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Catalog catalog;
    private HttpServer http;
    private String rootUrl;

    BackendServer() {
        store = new Store(Seed.load());
        catalog = new Catalog(this);
        catalog.register(routes);
        new Accounts(this).register(routes);
        new Orders(this).register(routes);
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        server.rootUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        return server;
    }

    public String rootUrl() {
        return rootUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.rootUrl());
    }

    // ---- for tests: what the SMS / mail gateways would have delivered, and the payment gateway

    /** The last SMS code sent to mobile for type ("0" register, "1" find password, "3" phone check, null bank card). */
    public synchronized String lastSmsCode(String mobile, String type) {
        Store.Code code = store.smsCodes.get(Store.codeKey(mobile, type));
        return code == null ? null : code.code;
    }

    public synchronized String lastMailCode(String email) {
        return store.mailCodes.get(email);
    }

    /** The pay SMS code the payment gateway sent for an order. */
    public String lastPaySmsCode(String orderNo) {
        return gateway.lastSmsCode(orderNo);
    }

    /** The payment gateway stand-in: payments stay unpaid until a test calls markPaid on it. */
    public PaymentGateway payments() {
        return gateway;
    }

    public void markPaid(String orderNo) {
        gateway.markPaid(orderNo);
    }

    /** The number of the newest order of the user with this mobile, or null. */
    public synchronized String lastOrderNo(String mobile) {
        Store.User u = store.byMobile(mobile);
        String no = null;
        for (Store.Order o : store.orders) {
            if (u != null && o.uid == u.uid) no = o.orderno;
        }
        return no;
    }

    /** Feedback texts stored so far, oldest first. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(store.feedback);
    }

    /** The push device token last stored for the user with this mobile. */
    public synchronized String deviceToken(String mobile) {
        Store.User u = store.byMobile(mobile);
        return u == null ? null : u.deviceToken;
    }

    /** How many calls of this name (e.g. "user/getChartUserTokenInfo.do", or "connect" of the IM server) were answered. */
    public synchronized int calls(String name) {
        return calls.getOrDefault(name, 0);
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.equals("/bespeakServices/department/getDepartmentMap.do")) {
                String page = catalog.departmentMap(read(ex).f.get("did"));
                send(ex, page == null ? 404 : 200, "text/html;charset=UTF-8", page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/bespeakServices/")) {
                String name = path.substring("/bespeakServices/".length());
                answerJson(ex, name, routes.get(name));
            } else if (path.startsWith("/im/")) {
                String name = path.substring("/im/".length());
                answerJson(ex, name, im.route(name));
            } else {
                byte[] body = file(path.substring(1));
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answerJson(HttpExchange ex, String name, Endpoint endpoint) throws IOException {
        if (endpoint == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Call call = read(ex);
        JsonObject result = new JsonObject();
        synchronized (this) {
            calls.merge(name, 1, Integer::sum);
            try {
                if (!name.equals("user/userLogin.do") && !name.equals("user/userRegist.do")) store.checkLogin(call);
                Object data = endpoint.answer(call);
                result.addProperty("success", true);
                result.add("errorCode", null);
                result.add("errorMsg", null);
                result.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail | NumberFormatException e) {
                result.addProperty("success", false);
                result.addProperty("errorCode", e instanceof Fail ? ((Fail) e).code : "-1");
                result.addProperty("errorMsg", e instanceof Fail ? e.getMessage() : "参数格式错误");
                result.add("data", null);
            }
        }
        String json = WITH_NULLS.toJson(result);
        System.out.println("backend " + name + " -> " + (result.get("success").getAsBoolean() ? "ok" : result.get("errorMsg").getAsString()));
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Served files: the uploaded icons, the contract PDFs of the orders, the placeholders in files/ and the web pages in files/wap/. */
    private synchronized byte[] file(String path) {
        if (store.uploads.containsKey(path)) return store.uploads.get(path);
        if (path.startsWith("contract/")) {
            return store.contractServed(path) ? Seed.resource("files/contract.pdf") : null;
        }
        if (path.equals("wap/")) return catalog.wapIndex();
        if (path.startsWith("wap/")) path = "files/" + path;
        return path.startsWith("files/") && !path.contains("..") ? Seed.resource(path) : null;
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".html") || path.startsWith("/wap/")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        parseForm(ex.getRequestURI().getRawQuery(), call.f);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.f);
        }
        return call;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body on its boundary: a part with a filename is the file, others are text fields. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headStart = start + mark.length + 2;
            int next = indexOf(body, mark, headStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                call.file = content;
                call.fileName = fileName;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) call.fileType = line.substring(13).trim();
                }
            } else if (name != null) {
                call.f.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerParam(String head, String param) {
        int i = head.indexOf(" " + param + "=\"");
        if (i < 0) i = head.indexOf(";" + param + "=\"");
        if (i < 0) return null;
        int from = i + param.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
