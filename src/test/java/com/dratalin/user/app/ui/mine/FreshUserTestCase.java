package com.dratalin.user.app.ui.mine;

import com.dratalin.user.app.AppTestCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static org.junit.Assert.assertTrue;

/**
 * Tests whose data must not touch the seed users (the backend lives for the whole run): users made
 * on the spot through the backend's own endpoints, as the register, real-name, bank-card and pay
 * screens would make them.
 */
public abstract class FreshUserTestCase extends AppTestCase {
    private static final Random RANDOM = new Random();

    /** The data of a backend call; fails the test when the backend refuses it. */
    protected static JsonElement post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server.rootUrl() + "bespeakServices/" + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject result = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(path + ": " + result.get("errorMsg"), result.get("success").getAsBoolean());
            return result.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String newMobile() {
        return "135" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Registers mobile (password abc123, planner 1), invited by invCode when given; answers the login user. */
    protected static JsonObject register(String mobile, String invCode) {
        post("vcode/getMVcode.do", "mobile", mobile, "type", "0");
        String code = server.lastSmsCode(mobile, "0");
        if (invCode == null) {
            post("user/userRegist.do", "mobile", mobile, "password", PASSWORD, "fid", "1", "code", code);
        } else {
            post("user/userRegist.do", "mobile", mobile, "password", PASSWORD, "fid", "1", "code", code, "invCode", invCode);
        }
        return post("user/userLogin.do", "mobile", mobile, "password", PASSWORD).getAsJsonObject();
    }

    /** The user verifies a name, binds a card and pays a 10000 yuan order of product 4. */
    protected static void buy(JsonObject user) {
        String uid = user.get("uid").getAsString();
        String mobile = user.get("mobile").getAsString();
        post("authentication/nameAndId.do", "uid", uid, "realname", "王小明", "identitycard", newIdNumber());
        String transId = post("vcode/getMVcode.do", "mobile", mobile).getAsString();
        post("bing/bingCard.do", "uid", uid, "bank", "中国工商银行", "bankcard", "62220202" + mobile, "branch", "国贸支行",
                "bankprovince", "北京", "bankcity", "北京", "mobile", mobile, "code", server.lastSmsCode(mobile, null), "trans_id", transId);
        String orderNo = post("orderinfo/saveOrderInfo.do", "uid", uid, "pid", "4", "money", "10000")
                .getAsJsonObject().get("orderno").getAsString();
        post("baofooapi/getPaySMS.do", "uid", uid, "orderNo", orderNo, "phone", mobile);
        server.markPaid(orderNo);
        post("baofooapi/doAuthPay.do", "uid", uid, "orderNo", orderNo, "sms_code", server.lastPaySmsCode(orderNo));
    }

    /** A valid resident ID number (born 1980-1999) that no other test is likely to have used. */
    private static String newIdNumber() {
        String body = "110105" + (1980 + RANDOM.nextInt(20)) + String.format("%02d%02d%03d", 1 + RANDOM.nextInt(12), 1 + RANDOM.nextInt(28), RANDOM.nextInt(1000));
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }
}
