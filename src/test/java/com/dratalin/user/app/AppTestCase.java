package com.dratalin.user.app;

import android.os.Looper;

import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RestApiService;
import com.dratalin.user.app.rest.callback.ResultCallback;
import com.dratalin.user.app.bean.UserBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in for the whole run, the app pointed at it, and the
 * app's singletons cleared before each test (Robolectric gives every test a new Application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seed user with a verified name, a bound card and planner 1. */
    public static final String MOBILE = "13900000001";
    public static final String PASSWORD = "abc123";

    protected static BackendServer server;

    static {
        if (System.getProperty("app.rootUrl") == null) {
            server = BackendServer.start(0);
            System.setProperty("app.rootUrl", server.rootUrl());
            System.setProperty("rong.server", server.rootUrl() + "im/");
            System.setProperty("app.wapUrl", server.rootUrl() + "wap/");
        }
    }

    @Before
    public void resetAppState() {
        // a previous test's planner refresh must not land in this one
        com.dratalin.user.app.UserManager.cancelRequests();
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(com.dratalin.user.app.chat.KickOutThrottle.class, "instance", null);
        ReflectionHelpers.setStaticField(com.dratalin.user.app.chat.AccountHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.dratalin.user.app.ui.pager.PagerFactory.class, "pagers").clear();
        SharedPrefs.getInstance(HXXCApplication.getInstance());
    }

    /** Runs the main looper until the condition holds; network calls finish on Rx's io threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The section of a page the app opens, fetched as its WebView loads it: the part after "#" never reaches the server
     * and names the page's section (up to its "?"). Fails unless the server answers 200 and the page holds that section.
     */
    public static String page(String url) {
        String[] parts = url.split("#");
        String html;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(parts[0]).openConnection();
            assertEquals(url, 200, http.getResponseCode());
            html = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        if (parts.length == 1) return html;
        int at = html.indexOf("<section id=\"" + parts[1].split("\\?")[0] + "\">");
        assertTrue(url, at >= 0);
        return html.substring(at, html.indexOf("</section>", at));
    }

    /** Logs in through the app's REST client and stores the user as LoginActivity does. */
    public static UserBean login(String mobile, String password) {
        final UserBean[] user = new UserBean[1];
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        RestApiService.getInstance().userLogin(params, new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean entity) {
                user[0] = entity;
            }

            @Override
            public void onComplete() {
                fail("login failed");
            }
        });
        waitFor(() -> user[0] != null);
        SharedPrefs.getInstance().saveCredentials(new com.google.gson.Gson().toJson(user[0]), mobile, password);
        return user[0];
    }
}
